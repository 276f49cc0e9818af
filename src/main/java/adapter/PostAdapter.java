package adapter;

import G5.l_2;

import H5.s_2;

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

import u5.o_2;

/**
 * The last element may be a footer item of type 2 (progress) or type 3 (retry); every footer
 * method assumes it sits at the end.
 */
public final class PostAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final ArrayList items;
    private final String type;
    private final FooterClickListener callback;
    private final l_2 selectListener;

    public PostAdapter(Context context, ArrayList items, String str, FooterClickListener footerClickListener, l_2 select) {
        super();
        s_2.f(context, "context");
        s_2.f(items, "list");
        s_2.f(str, "type");
        s_2.f(select, "select");
        this.context = context;
        this.items = items;
        this.type = str;
        this.callback = footerClickListener;
        this.selectListener = select;
    }

    // Applies the default arguments selected by the bit mask: "grid" for the type, no footer callback.
    public PostAdapter(Context context, ArrayList items, String str, FooterClickListener footerClickListener, l_2 select, int defaultsMask, H5.j_2 marker) {
        // Bit 4 forces "grid" and bit 8 forces a null callback; mask 12 gives both, mask 0 keeps
        // the given type and callback.
        this(context, items, (defaultsMask & 4) != 0 ? "grid" : str, (defaultsMask & 8) != 0 ? null : footerClickListener, select);
    }

    /**
     * Switches the footer back to the loader before the callback runs, so progress shows while
     * more posts load; with no callback only the footer changes.
     */
    private static final void onRetryClick(PostAdapter adapter, View view) {
        s_2.f(adapter, "this$0");
        adapter.setLoadingItem(false);
        FooterClickListener footerClickListener = adapter.callback;
        if (footerClickListener != null) {
            footerClickListener.onFooterClick();
        }
    }
    private static final boolean isPlaceholder(PostItem it) {
        s_2.f(it, "it");
        return it.getType() == 2;
    }
    /**
     * Also removes any footer.
     */
    public final void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }
    // true turns the footer into the retry button, false back into the progress loader.
    public final void setLoadingItem(final boolean retry) {
        // The footer must already be last: an empty list makes get(-1) throw, and otherwise the
        // last post's type is overwritten.
        final int lastIndex = items.size() - 1;
        PostItem footer = (PostItem) items.get(lastIndex);
        int footerType;
        if (retry) {
            footerType = 3;
        } else {
            footerType = 2;
        }
        footer.setType(footerType);
        notifyItemChanged(lastIndex);
    }
    /**
     * Hiding removes the last element without checking its type, and on an empty list remove(-1)
     * throws.
     */
    public final void setFooter(final boolean show) {
        if (show) {
            ArrayList arrayList = items;
            arrayList.add(new PostItem(0L, null, null, null, null, null, null, null, null, 0, 0, 0, false, null, null,
                    null, null, null, null, null, null, false, false, false, 0, null, null, null, null, null, null,
                    null, null, 2, 0, null, -1, 13, null));
            notifyItemInserted(items.size());
        } else {
            ArrayList arrayList = items;
            arrayList.remove(arrayList.size() - 1);
            notifyItemRemoved(items.size());
        }
    }
    public final void setItems(List list) {
        s_2.f(list, "data");
        // Drop the loading footer before appending the new data.
        o_2.C(items, element -> isPlaceholder((PostItem) element));
        items.addAll(list);
        // A full refresh is used because both removal and append shift positions.
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    // 2 = progress footer, 3 = retry footer, 0 = regular post.
    @Override
    public int getItemViewType(int position) {
        // Any type other than 2 or 3 is shown as a post.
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
        s_2.f(holder, "holder");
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
        // This test must match the one in onCreateViewHolder, otherwise the cast to the holder
        // class fails.
        if (!s_2.a(type, "grid")) {
            TypedPostViewHolder typedPostViewHolder = (TypedPostViewHolder) holder;
            Context context = holder.itemView.getContext();
            s_2.e(context, "getContext(...)");
            Object obj = items.get(position);
            s_2.e(obj, "get(...)");
            typedPostViewHolder.bind(context, (PostItem) obj, type);
            return;
        }
        PostViewHolder postViewHolder = (PostViewHolder) holder;
        Context context2 = holder.itemView.getContext();
        s_2.e(context2, "getContext(...)");
        Object obj2 = items.get(position);
        s_2.e(obj2, "get(...)");
        postViewHolder.bind(context2, (PostItem) obj2);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder bindingViewHolder;
        s_2.f(viewGroup, "parent");
        // Every nonzero type other than 2 gets the retry button layout.
        if (viewType != 0) {
            if (viewType != 2) {
                FabLayoutBinding inflate = FabLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                s_2.e(inflate, "inflate(...)");
                bindingViewHolder = new BindingViewHolder(inflate);
            } else {
                ProgressLayoutBinding inflate2 = ProgressLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                s_2.e(inflate2, "inflate(...)");
                bindingViewHolder = new LoaderViewHolder(inflate2);
            }
        } else if (!s_2.a(type, "grid")) {
            LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
            s_2.e(from, "from(...)");
            l_2 selectListener = this.selectListener;
            bindingViewHolder = new TypedPostViewHolder(from, viewGroup, selectListener);
        } else {
            LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
            s_2.e(from, "from(...)");
            l_2 selectListener = this.selectListener;
            bindingViewHolder = new PostViewHolder(from, viewGroup, selectListener);
        }
        return bindingViewHolder;
    }

}
