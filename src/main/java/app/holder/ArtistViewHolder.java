/*
 * Shows one artist per list row: the name goes into a text view, Glide loads the image URL into a
 * shaped image view, and a tap on that image hands the Artist to the callback given at
 * construction. The views are looked up once in the constructor and reused by each bind call.
 */
package app.holder;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Zenrezo.MuzixPuzix.R;
import com.Zenrezo.MuzixPuzix.model.Artist;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

public final class ArtistViewHolder extends RecyclerView.ViewHolder {

    private final Function1 listener;
    private ShapeableImageView imageView;
    private TextView titleView;

    public ArtistViewHolder(LayoutInflater inflater, ViewGroup parent,Function1 select) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself; the parent only
        // supplies layout parameters.
        super(inflater.inflate(R.layout.list_album, parent, false));
        listener = select;

        View findViewById = this.itemView.findViewById(R.id.img_john);
        this.imageView = (ShapeableImageView) findViewById;
        View findViewById2 = this.itemView.findViewById(R.id.txt_name_singer);
        this.titleView = (TextView) findViewById2;
    }

    public final void bind(Context context, Artist artist) {
        this.titleView.setText(artist.getTitle());
        String image = artist.getImage();
        Glide.with(context).load(image).centerCrop().placeholder(R.drawable.ic_artist).into(this.imageView);
        // Only the image reacts to taps, not the whole row, and the lambda captures the artist
        // from the latest bind.
        this.imageView.setOnClickListener(view -> {
            listener.invoke(artist);
        });

    }
}
