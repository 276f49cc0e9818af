/*
 * Shows a social link as a row with an icon resource and a title. A tap on the whole row passes
 * the link value, not the Social object, to the callback.
 */
package app.holder;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Zenrezo.MuzixPuzix.R;
import com.Zenrezo.MuzixPuzix.model.Social;
import com.google.android.material.textview.MaterialTextView;

public final class SocialViewHolder extends RecyclerView.ViewHolder {

    private final Function1 listener;
    private ImageView iconView;
    private MaterialTextView titleView;

    public SocialViewHolder(LayoutInflater inflater, ViewGroup parent,Function1 select) {
        super(inflater.inflate(R.layout.list_social, parent, false));
        listener = select;

        View findViewById = this.itemView.findViewById(R.id.image_view);
        this.iconView = (ImageView) findViewById;
        View findViewById2 = this.itemView.findViewById(R.id.txt_title);
        this.titleView = (MaterialTextView) findViewById2;
    }

    public final void bind(Context context, Social social) {
        // getIcon supplies a drawable resource id, which is set directly rather than loaded
        // through Glide.
        this.iconView.setImageResource(social.getIcon());
        this.titleView.setText(social.getTitle());

        this.itemView.setOnClickListener(view -> {
            // The link is read at tap time from the Social captured at the latest bind.
            listener.invoke(social.getLink());
        });

    }
}
