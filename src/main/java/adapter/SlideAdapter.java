package adapter;

import G5.l_2;

import H5.s_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.holder.SlideViewHolder;

import com.Zenrezo.MuzixPuzix.model.Slide;

import java.util.List;

/**
 * Keeps the caller's slide list by reference, so its size and order are whatever the caller last
 * left there.
 */
public final class SlideAdapter extends RecyclerView.Adapter {
    private final l_2 selectListener;
    private final androidx.fragment.app.u_2 activity;

    private final List slides;
    public SlideAdapter(androidx.fragment.app.u_2 activity, List list, l_2 select) {
        s_2.f(activity, "activity");
        s_2.f(list, "list");
        s_2.f(select, "select");
        this.activity = activity;
        this.slides = list;
        this.selectListener = select;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        s_2.f(holder, "holder");
        SlideViewHolder slideViewHolder = (SlideViewHolder) holder;
        Context context = holder.itemView.getContext();
        s_2.e(context, "getContext(...)");
        // Elements must be Slide instances or the cast throws.
        slideViewHolder.bind(context, (Slide) this.slides.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        s_2.f(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        s_2.e(from, "from(...)");
        // Every holder gets the same select listener, so one listener handles clicks from all
        // slides.
        return new SlideViewHolder(from, viewGroup, this.selectListener);
    }

    @Override
    public int getItemCount() {
        return this.slides.size();
    }

}
