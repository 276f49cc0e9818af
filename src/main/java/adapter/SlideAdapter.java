/*
 * Shows each Slide of a caller-supplied list in a SlideViewHolder. There is one view type, so
 * every row is created and bound the same way. The select callback is passed to each holder at
 * creation, and binding uses the holder's own view context. The list is kept by reference, so its
 * size at each getItemCount call sets the row count.
 */
package adapter;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.holder.SlideViewHolder;

import com.Zenrezo.MuzixPuzix.model.Slide;

import java.util.List;

public final class SlideAdapter extends RecyclerView.Adapter {
    private final Function1 selectListener;
    private final FragmentActivity activity;

    private final List slides;
    public SlideAdapter(FragmentActivity activity, List list, Function1 select) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(select, "select");
        this.activity = activity;
        this.slides = list;
        this.selectListener = select;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Every row is a slide, so the cast holds for any holder this adapter creates.
        SlideViewHolder slideViewHolder = (SlideViewHolder) holder;
        Context context = holder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        slideViewHolder.bind(context, (Slide) this.slides.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        // Each holder gets the same select callback to report a tapped slide.
        return new SlideViewHolder(from, viewGroup, this.selectListener);
    }

    @Override
    public int getItemCount() {
        return this.slides.size();
    }

}
