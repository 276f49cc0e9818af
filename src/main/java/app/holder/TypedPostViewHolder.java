/*
 * Binds a post row for typed lists: a rank number shown only for certain list types, the title,
 * formatted counts, a custom-formatted date, a Glide thumbnail and a VIP badge. The rank is stored
 * in the PostItem the first time it is bound. A tap on the row passes the PostItem to the
 * callback.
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

import java.util.Arrays;

import app.common.UiExtensions;

public final class TypedPostViewHolder extends RecyclerView.ViewHolder {

    private final Function1 listener;
    private LinearLayout vipLayout;
    private ImageView thumbnailView;
    private TextView iterationView;
    private TextView titleView;
    private TextView viewsView;
    private TextView likesView;
    private TextView commentsView;
    private TextView dateView;

    public TypedPostViewHolder(LayoutInflater inflater, ViewGroup parent, Function1 select) {
        super(inflater.inflate(R.layout.list_post_item, parent, false));
        listener = select;

        this.iterationView = this.itemView.findViewById(R.id.txt_number);
        this.titleView = this.itemView.findViewById(R.id.txt_music_name);
        this.viewsView = this.itemView.findViewById(R.id.txt_views);
        this.likesView = this.itemView.findViewById(R.id.txt_likes);
        this.commentsView = this.itemView.findViewById(R.id.txt_comment);
        this.dateView = this.itemView.findViewById(R.id.txt_date);
        this.thumbnailView = this.itemView.findViewById(R.id.img_thumb);
        this.vipLayout = this.itemView.findViewById(R.id.linear_vip);
    }

    public final void bind(Context context, PostItem item, String type) {
        // An iteration of 0 counts as unset. It is filled from the adapter position plus one and stored in the
        // item, so later binds reuse the stored value instead of computing it again.
        if (item.getIteration() == 0) {
            // For example, the item at adapter position 4 gets iteration 5. If the holder has no
            // adapter position, NO_POSITION is -1, the sum is 0, and the item stays unset until a
            // later bind.
            item.setIteration(this.getBindingAdapterPosition() + 1);
        }

        LinearLayout linearVip = this.vipLayout;
        linearVip.setVisibility(item.getVip() ? View.VISIBLE : View.GONE);

        TextView txtNumber = this.iterationView;
        // The number is shown only when type is cat_mob, artists or degais; for any other or null
        // type it is hidden, but its text is still set below.
        txtNumber.setVisibility(Arrays.asList(new String[]{"cat_mob", "artists", "degais"}).contains(type) ? View.VISIBLE : View.GONE);
        this.iterationView.setText(String.valueOf(item.getIteration()));
        this.titleView.setText(item.getTitle());
        this.viewsView.setText(UiExtensions.instance.formatNumber(item.getViews()));
        this.likesView.setText(UiExtensions.instance.formatNumber(item.getLikes()));
        this.commentsView.setText(UiExtensions.instance.formatNumber(item.getComments()));
        // default-argument form: receiver, value, omitted pattern, mask, marker
        this.dateView.setText(UiExtensions.formatDateCustom$default(UiExtensions.instance, item.getDate(), null, 1, null));
        // fitCenter scales the whole thumbnail to fit inside the view, unlike the centerCrop used
        // for artist images.
        Glide.with(context).load(item.getThumbnail()).fitCenter().into(this.thumbnailView);

        this.itemView.setOnClickListener(view -> {
            listener.invoke(item);
        });

    }
}
