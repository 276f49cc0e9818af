/*
 * Feeds a RecyclerView from a list of PostItem objects. The last entry can be a placeholder footer
 * whose type selects a progress loader (2) or a retry button (3). Regular rows use PostViewHolder
 * when the layout string is exactly "grid" and TypedPostViewHolder for any other string, which is
 * passed on when binding. Paging follows setFooter(true) while a load runs, setItems with the
 * results (which removes type 2 placeholders), and setLoadingItem(true) on failure. A retry tap
 * reverts the footer to a loader and then calls the FooterClickListener's loadMore. The list given
 * to the constructor is edited in place.
 */
package adapter;

import com.Zenrezo.MuzixPuzix.model.PostType;
import java.util.Date;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FabLayoutBinding;
import app.databinding.ProgressLayoutBinding;
import app.holder.BindingViewHolder;
import app.holder.LoaderViewHolder;
import app.holder.PostViewHolder;
import app.holder.TypedPostViewHolder;

import com.Zenrezo.MuzixPuzix.model.PostItem;

import java.util.ArrayList;
import java.util.List;

import listener.FooterClickListener;


public final class PostAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final ArrayList items;
    /**
     * Layout mode, checked on each create and bind; it is also passed to TypedPostViewHolder.bind
     * for non-grid rows.
     */
    private final String type;
    /**
     * Nullable; when absent, a retry tap only resets the footer.
     */
    private final FooterClickListener callback;
    private final Function1 selectListener;

    public PostAdapter(Context context, ArrayList items, String str, FooterClickListener footerClickListener, Function1 select) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(items, "list");
        Intrinsics.checkNotNullParameter(str, "type");
        Intrinsics.checkNotNullParameter(select, "select");
        this.context = context;
        this.items = items;
        this.type = str;
        this.callback = footerClickListener;
        this.selectListener = select;
    }

    // Applies the default arguments selected by the bit mask: "grid" for the type, no footer callback.
    public PostAdapter(Context context, ArrayList items, String str, FooterClickListener footerClickListener, Function1 select, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, items, (defaultsMask & 4) != 0 ? "grid" : str, (defaultsMask & 8) != 0 ? null : footerClickListener, select);
    }

    /**
     * Reverts the footer first so the loader shows while loadMore fetches data.
     */
    private static final void onRetryClick(PostAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.setLoadingItem(false);
        FooterClickListener footerClickListener = adapter.callback;
        if (footerClickListener != null) {
            footerClickListener.loadMore();
        }
    }
    /**
     * Only the progress footer (type 2) matches, so a retry footer survives setItems.
     */
    private static final boolean isPlaceholder(PostItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getType() == 2;
    }
    public final void clearItems() {
        // Also drops any footer, so setLoadingItem afterwards would fail until setFooter(true)
        // runs.
        items.clear();
        notifyDataSetChanged();
    }
    // true turns the footer into the retry button, false back into the progress loader.
    public final void setLoadingItem(final boolean retry) {
        // Requires the footer to be the last entry; with an empty list the index is -1 and get
        // throws.
        final int lastIndex = items.size() - 1;
        PostItem footer = (PostItem) items.get(lastIndex);
        int footerType;
        if (retry) {
            footerType = 3;
        } else {
            footerType = 2;
        }
        // The footer object is changed in place, and only its row is redrawn.
        footer.setType(footerType);
        notifyItemChanged(lastIndex);
    }
    public final void setFooter(final boolean show) {
        if (show) {
            ArrayList arrayList = items;
            // A blank PostItem with empty strings and lists and dates set to the current time,
            // built to act as the progress footer.
            arrayList.add(new PostItem(0L, "", "", new Date(), "", "", "", "", "", 0, 0, 0, false, new Date(), "",
                    "", "", List.of(), List.of(), List.of(), "", false, false, false, 0, "", "", "", "", "", "",
                    "", "", 2, 0, PostType.POST));
            notifyItemInserted(items.size() - 1);
        } else {
            ArrayList arrayList = items;
            // Drops the last entry whatever its type, so call this only while the footer is last.
            arrayList.remove(arrayList.size() - 1);
            // The new size equals the removed index: 8 entries become 7, and position 7 is
            // reported removed.
            notifyItemRemoved(items.size());
        }
    }
    public final void setItems(List list) {
        Intrinsics.checkNotNullParameter(list, "data");
        // Drop the loading footer before appending the new data.
        items.removeIf(element -> isPlaceholder((PostItem) element));
        // New posts are appended after the surviving entries, then every row is rebound.
        items.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    // 2 = progress footer, 3 = retry footer, 0 = regular post.
    @Override
    public int getItemViewType(int position) {
        // Types other than 2 and 3 all map to 0, the regular post row.
        int type = ((PostItem) items.get(position)).getType();
        if (type != 2) {
            if (type != 3) {
                return 0;
            }
            return 3;
        }
        return 2;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The retry listener is reattached on each bind since holders are recycled.
        int viewType = getItemViewType(position);
        if (viewType != 0) {
            if (viewType != 2) {
                if (viewType == 3) {
                    ((BindingViewHolder) holder).getBinding().fab.setOnClickListener(view -> onRetryClick(this, view));
                    return;
                }
                return;
            }
            ((LoaderViewHolder) holder).getBinding();
            return;
        }
        // areEqual is a null-safe equals; only the exact string "grid" takes the PostViewHolder
        // path.
        if (!Intrinsics.areEqual(type, "grid")) {
            TypedPostViewHolder typedPostViewHolder = (TypedPostViewHolder) holder;
            Context context = holder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            Object obj = items.get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            typedPostViewHolder.bind(context, (PostItem) obj, type);
            return;
        }
        PostViewHolder postViewHolder = (PostViewHolder) holder;
        Context context2 = holder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        Object obj2 = items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
        postViewHolder.bind(context2, (PostItem) obj2);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder bindingViewHolder;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Type 2 gets the progress layout, 0 a post holder chosen by the layout string, and any
        // other type the button layout; the type must pick the same holder class that
        // onBindViewHolder casts to.
        if (viewType != 0) {
            if (viewType != 2) {
                FabLayoutBinding inflate = FabLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                bindingViewHolder = new BindingViewHolder(inflate);
            } else {
                ProgressLayoutBinding inflate2 = ProgressLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
                bindingViewHolder = new LoaderViewHolder(inflate2);
            }
        } else if (!Intrinsics.areEqual(type, "grid")) {
            LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
            Intrinsics.checkNotNullExpressionValue(from, "from(...)");
            Function1 selectListener = this.selectListener;
            bindingViewHolder = new TypedPostViewHolder(from, viewGroup, selectListener);
        } else {
            LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
            Intrinsics.checkNotNullExpressionValue(from, "from(...)");
            Function1 selectListener = this.selectListener;
            bindingViewHolder = new PostViewHolder(from, viewGroup, selectListener);
        }
        return bindingViewHolder;
    }

}
