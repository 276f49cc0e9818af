package adapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.holder.SlideCarouselViewHolder;

import com.Zenrezo.MuzixPuzix.model.Slide;

import java.util.List;

/**
 * Shows each Slide of a caller-supplied list in a SlideCarouselViewHolder with one view type. The
 * select callback goes to each holder when it is created. Binding uses the context given to the
 * constructor rather than the holder's view context.
 */
public final class SlideCarouselAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List slides;
    private final Function1 selectListener;

    public SlideCarouselAdapter(Context context, List list, Function1 select) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(select, "select");
        this.context = context;
        this.slides = list;
        this.selectListener = select;
    }


    @Override
    public int getItemCount() {
        return this.slides.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SlideCarouselViewHolder slideHolder = (SlideCarouselViewHolder) holder;
        // Uses the stored context, so rows bind against whatever context the caller passed in.
        slideHolder.bind(this.context, (Slide) this.slides.get(position));
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        // Every holder shares one select callback.
        return new SlideCarouselViewHolder(from, viewGroup, this.selectListener);
    }


}
