/*
 * Shows one playlist as an image card with an optional VIP badge and reports taps on the card to
 * the listener given at construction. The constructor finds the card, image, title and badge once.
 * bind sets their visibility, text and image for each playlist and replaces the click listener so
 * it refers to the current playlist.
 */
package app.holder;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Zenrezo.MuzixPuzix.R;
import com.Zenrezo.MuzixPuzix.model.Playlist;
import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function1;

public final class PlaylistViewHolder extends RecyclerView.ViewHolder {
    /**
     * Receives the Playlist bound to the card when it is clicked.
     */
    private final Function1 selectListener;
    private MaterialCardView card;
    private ImageView imageView;
    private LinearLayout vipBadge;
    private TextView titleText;

    private static final void bind$lambda$1(PlaylistViewHolder playlistViewHolder, Playlist playlist, View view) {
        Intrinsics.checkNotNullParameter(playlistViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(playlist, "$model");
        playlistViewHolder.selectListener.invoke(playlist);
    }

    public PlaylistViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, Function1 function2) {
        super(layoutInflater.inflate(2131558538, viewGroup, false));
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(function2, "select");
        this.selectListener = function2;
        View findViewById = this.itemView.findViewById(R.id.card);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.card = (MaterialCardView) findViewById;
        View findViewById2 = this.itemView.findViewById(R.id.imageView);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.imageView = (ImageView) findViewById2;
        View findViewById3 = this.itemView.findViewById(R.id.txtTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.titleText = (TextView) findViewById3;
        View findViewById4 = this.itemView.findViewById(R.id.vip);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.vipBadge = (LinearLayout) findViewById4;
    }

    public final void bind(Context context, Playlist playlist) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(playlist, "model");
        // The title is only shown when the playlist has no image
        this.titleText.setVisibility(!(playlist.getImage() == null || playlist.getImage().length() == 0) ? 8 : 0);
        // The badge is visible only for VIP playlists.
        this.vipBadge.setVisibility(playlist.getVip() ? 0 : 8);
        this.titleText.setText(playlist.getName());
        // A null image loads the placeholder drawable directly. The same drawable shows while an
        // image loads and if loading fails, and centerCrop fills the view.
        Glide.with(context).load((Object) (playlist.getImage() == null ? R.drawable.playlist_placeholder : playlist.getImage())).centerCrop().error(R.drawable.playlist_placeholder).placeholder(R.drawable.playlist_placeholder).into(this.imageView);
        // The listener is set on the card rather than on the whole row.
        this.card.setOnClickListener(view -> bind$lambda$1(this, playlist, view));
    }
}
