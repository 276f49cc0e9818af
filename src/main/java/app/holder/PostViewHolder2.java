/*
 * Inflates list_post_mini and caches its views. bind decides per item whether the row is a footer
 * or a post and sets every view's visibility first, so a recycled holder never mixes both looks.
 * The shared listener gets the item with null for a cell tap, or with the remove button's content
 * description for a removal.
 */
package app.holder;

import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Zenrezo.MuzixPuzix.R;
import com.Zenrezo.MuzixPuzix.model.PostItem;
import com.bumptech.glide.Glide;

/**
 * A post cell of the simple grid: thumbnail, VIP badge, title and, in the full grids, a remove
 * button. A footer item (type 2 or 3) shows only the progress bar.
 */
public final class PostViewHolder2 extends RecyclerView.ViewHolder {

    private final Function2 listener;
    private final ImageView thumbnailView;
    private final TextView titleView;
    private final View vipView;
    private final ProgressBar progressBar;
    private final View removeView;

    public PostViewHolder2(LayoutInflater inflater, ViewGroup parent, Function2 select) {
        super(inflater.inflate(R.layout.list_post_mini, parent, false));
        listener = select;
        this.thumbnailView = this.itemView.findViewById(R.id.img_thumb);
        this.titleView = this.itemView.findViewById(R.id.txt_music_name);
        this.vipView = this.itemView.findViewById(R.id.linear_vip);
        this.progressBar = this.itemView.findViewById(R.id.progress_bar);
        this.removeView = this.itemView.findViewById(R.id.remove_button);
    }

    public final void bind(Context context, PostItem item, boolean compact) {
        // Type 2 or 3 marks a footer; any other type, such as 0 or 1, is drawn as a post.
        boolean footer = item.getType() == 2 || item.getType() == 3;
        this.progressBar.setVisibility(footer ? View.VISIBLE : View.GONE);
        this.thumbnailView.setVisibility(footer ? View.GONE : View.VISIBLE);
        this.titleView.setVisibility(footer ? View.GONE : View.VISIBLE);
        this.vipView.setVisibility(!footer && item.getVip() ? View.VISIBLE : View.GONE);
        // Cleared first so that a recycled holder which last showed a post leaves no live cell tap
        // on a footer.
        this.itemView.setOnClickListener(null);
        // The full grids offer removal: the listener's second argument names the action.
        this.removeView.setVisibility(footer || compact ? View.GONE : View.VISIBLE);
        // Footers stop here, before any text, image or post listener is set.
        if (footer) return;
        this.removeView.setOnClickListener(view -> listener.invoke(item, view.getContentDescription().toString()));
        // Compact rows allow one title line and full ones two; this is set on each bind because
        // compact comes with the call, not with the holder.
        this.titleView.setMaxLines(compact ? 1 : 2);
        this.titleView.setText(item.getTitle());
        Glide.with(context).load(item.getThumbnail()).centerCrop().into(this.thumbnailView);
        this.itemView.setOnClickListener(view -> listener.invoke(item, null));
    }
}
