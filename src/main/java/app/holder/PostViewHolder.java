/*
 * Shows one post as a list row: the music and singer names, formatted counts of views, likes and
 * comments, a Persian-calendar date, a thumbnail loaded by Glide, and a VIP badge. A tap anywhere
 * on the row passes the PostItem to the callback given at construction.
 */
package app.holder;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Zenrezo.MuzixPuzix.R;
import com.Zenrezo.MuzixPuzix.model.PostItem;
import com.bumptech.glide.Glide;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

import app.common.UiExtensions;

public final class PostViewHolder extends RecyclerView.ViewHolder {

    private final Function1 listener;
    private LinearLayout vipLayout;
    private ImageView thumbnailView;
    private TextView musicNameView;
    private TextView singerView;
    private TextView viewsView;
    private TextView likesView;
    private TextView commentsView;
    private TextView dateView;

    public PostViewHolder(LayoutInflater inflater, ViewGroup parent,Function1 select) {
        super(inflater.inflate(R.layout.list_post, parent, false));
        listener = select;

        // No casts are needed because findViewById is generic and infers the field's type; a
        // layout with a different view type would fail at runtime with ClassCastException.
        this.musicNameView = this.itemView.findViewById(R.id.txt_music_name);
        this.viewsView = this.itemView.findViewById(R.id.txt_views);
        this.likesView = this.itemView.findViewById(R.id.txt_likes);
        this.commentsView = this.itemView.findViewById(R.id.txt_comment);
        this.singerView = this.itemView.findViewById(R.id.txt_singer);
        this.dateView = this.itemView.findViewById(R.id.txt_date);
        this.thumbnailView = this.itemView.findViewById(R.id.img_thumb);
        this.vipLayout = this.itemView.findViewById(R.id.linear_vip);
    }

    public final void bind(Context context, PostItem item) {
        LinearLayout linearVip = this.vipLayout;
        // The badge uses GONE rather than INVISIBLE, so a non-VIP row does not keep the badge's
        // space.
        linearVip.setVisibility(item.getVip() ? View.VISIBLE : View.GONE);

        this.musicNameView.setText(item.getNameMusic());
        this.singerView.setText(item.getNameSinger());

        // Only the view count gets the retrieved suffix, separated by one space; likes and
        // comments show the number alone.
        this.viewsView.setText(UiExtensions.instance.formatNumber(item.getViews()) + " " + context.getString(R.string.retrieved));

        this.likesView.setText(UiExtensions.instance.formatNumber(item.getLikes()));
        this.commentsView.setText(UiExtensions.instance.formatNumber(item.getComments()));

        // A new formatter is built on every bind, and the item's date goes straight into
        // PersianDate with no text-parsing step.
        this.dateView.setText(new PersianDateFormat("j F Y, H:i").format(new PersianDate(item.getDate())));
        Glide.with(context).load(item.getThumbnail()).fitCenter().into(this.thumbnailView);

        this.itemView.setOnClickListener(view -> {
            listener.invoke(item);
        });

    }
}
