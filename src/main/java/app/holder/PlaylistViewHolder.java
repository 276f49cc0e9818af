package app.holder;

import intrinsics.KotlinIntrinsics;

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
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;

import functions.FunctionReference;

public final class PlaylistViewHolder extends RecyclerView.ViewHolder {
    private final FunctionReference selectListener;
    private MaterialCardView card;
    private ImageView imageView;
    private LinearLayout vipBadge;
    private TextView titleText;

    private static final void bind$lambda$1(PlaylistViewHolder playlistViewHolder, Playlist playlist, View view) {
        KotlinIntrinsics.checkNotNullParameter(playlistViewHolder, "this$0");
        KotlinIntrinsics.checkNotNullParameter(playlist, "$model");
        playlistViewHolder.selectListener.invoke(playlist);
    }

    public PlaylistViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, FunctionReference function2) {
        KotlinIntrinsics.checkNotNullParameter(layoutInflater, "inflater");
        KotlinIntrinsics.checkNotNullParameter(viewGroup, "parent");
        KotlinIntrinsics.checkNotNullParameter(function2, "select");
        super(layoutInflater.inflate(2131558538, viewGroup, false));
        this.selectListener = function2;
        View findViewById = this.itemView.findViewById(R.id.card);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.card = (MaterialCardView) findViewById;
        View findViewById2 = this.itemView.findViewById(R.id.imageView);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.imageView = (ImageView) findViewById2;
        View findViewById3 = this.itemView.findViewById(R.id.txtTitle);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.titleText = (TextView) findViewById3;
        View findViewById4 = this.itemView.findViewById(R.id.vip);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.vipBadge = (LinearLayout) findViewById4;
    }

    public final void bind(Context context, Playlist playlist) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        KotlinIntrinsics.checkNotNullParameter(playlist, "model");
        // The title is only shown when the playlist has no image
        this.titleText.setVisibility(!(playlist.getImage() == null || playlist.getImage().length() == 0) ? 8 : 0);
        this.vipBadge.setVisibility(playlist.getVip() ? 0 : 8);
        this.titleText.setText(playlist.getName());
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(context).load((Object)(playlist.getImage() == null ? Integer.valueOf((int)2131231266) : playlist.getImage())).d();
        RequestBuilder requestBuilder2 = (RequestBuilder) requestBuilder.m(2131231266);
        ((RequestBuilder) requestBuilder2.c0(2131231266)).into((ImageView) this.imageView);
        this.card.setOnClickListener(view -> bind$lambda$1(this, playlist, view));
    }
}
