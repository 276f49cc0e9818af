/*
 * Inflates list_follower once per holder and caches its four views; bind then fills them for one
 * Follower and rebinds both click handlers. All taps go through the one two-argument listener,
 * which tells a card tap from an unfollow tap by whether its second argument is null.
 */
package app.holder;

import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Zenrezo.MuzixPuzix.R;
import com.Zenrezo.MuzixPuzix.model.Follower;
import com.bumptech.glide.Glide;

import app.common.UiExtensions;

/**
 * A followed artist or category: picture, name and post count. A tap on the card opens it; a tap
 * on the unfollow button passes the button's text along as the action.
 */
public final class FollowerViewHolder extends RecyclerView.ViewHolder {

    private final Function2 listener;
    private final ImageView imageView;
    private final TextView nameView;
    private final TextView countView;
    private final TextView unfollowButton;

    public FollowerViewHolder(LayoutInflater inflater, ViewGroup parent, Function2 select) {
        super(inflater.inflate(R.layout.list_follower, parent, false));
        listener = select;
        this.imageView = this.itemView.findViewById(R.id.img_follower);
        this.nameView = this.itemView.findViewById(R.id.txt_follower_name);
        this.countView = this.itemView.findViewById(R.id.txt_follower_count);
        this.unfollowButton = this.itemView.findViewById(R.id.btn_unfollow);
    }

    public final void bind(Context context, Follower follower) {
        this.nameView.setText(follower.getName());
        this.countView.setText(UiExtensions.instance.formatNumber((int) follower.getCount()));
        // Glide shows ic_artist until the image arrives, so a recycled row does not keep the
        // previous follower's picture while loading.
        Glide.with(context).load(follower.getImage()).placeholder(R.drawable.ic_artist).into(this.imageView);
        // Listeners are replaced on every bind so that a recycled row reports the follower it now
        // shows, not the one bound before.
        this.itemView.setOnClickListener(view -> listener.invoke(follower, null));
        this.unfollowButton.setOnClickListener(view -> listener.invoke(follower, unfollowButton.getText().toString()));
    }
}
