/*
 * Shows a paged list of awards in a RecyclerView. Each item's type field picks its row: 2 is a
 * loading spinner, 3 is a retry button, and any other value is an award. The adapter owns its
 * list: appendAwards fills it, toggleLoader adds or drops a spinner footer, and setLoading turns
 * the last slot into a spinner or retry footer. A retry tap switches back to the spinner and asks
 * the FooterClickListener for the next page.
 */
package adapter;

import java.util.Date;
import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Zenrezo.MuzixPuzix.model.Award;

import app.databinding.FabLayoutBinding;
import app.databinding.ProgressLayoutBinding;

import app.holder.AwardViewHolder;
import app.holder.BindingViewHolder;
import app.holder.LoaderViewHolder;

import listener.FooterClickListener;

import java.util.ArrayList;
import java.util.List;

public final class AwardAdapter extends RecyclerView.Adapter {

    private final ArrayList<Award> awards;
    private final FooterClickListener retryListener;
    private final Function1 selectListener;

    public AwardAdapter(FooterClickListener listener, Function1 selectListener) {
        this.retryListener = listener;
        this.selectListener = selectListener;
        this.awards = new ArrayList<>();
    }



    // replaces the footer with a retry item (type 3) or a loading item (type 2)
    public final void setLoading(boolean b) {
        int position = awards.size() - 1;
        ArrayList<Award> list = this.awards;
        if (list != null && !list.isEmpty()) {
            // Overwrites whatever item is last with a blank placeholder, so callers add a footer
            // first, for example with toggleLoader(true). With b true the placeholder gets type 3
            // and draws the retry button.
            Award container = new Award("", 0, "", new Date(), 0, 0, 0, List.of(), b ? 3 : 2);
            awards.set(position, container);
            notifyItemChanged(position);
        }
    }

    public final void toggleLoader(boolean loading) {
        ArrayList<Award> list = this.awards;
        // On an empty list neither branch runs, so no spinner appears before the first page
        // arrives.
        if (list != null && !list.isEmpty()) {
            if (loading) {
                awards.add(new Award("", 0, "", new Date(), 0, 0, 0, List.of(), 2));
                notifyItemInserted(awards.size() - 1);
            } else {
                // Only a type-2 spinner is removed; a retry footer or a real award in last place
                // is kept.
                if (awards.get(awards.size() - 1).getType() != 2) {
                    return;
                }
                awards.remove(awards.size() - 1);
                // After removal size() equals the old last index: with 5 items, index 4 is removed
                // and position 4 is reported.
                notifyItemRemoved(awards.size());
            }
        }
    }


    public static void appendAwards$default(AwardAdapter awardAdapter, List awardList, boolean clear, int mask, Object obj) {
        // Bit value 2 in mask marks the clear flag as omitted, which then defaults to true; with
        // mask 0 the caller's value is used.
        if ((mask & 2) != 0) { clear = true;}
        awardAdapter.appendAwards(awardList, clear);
    }

    public final void appendAwards(List<Award> items, boolean z) {
        // Clearing also discards any footer, so the list then holds only the new page.
        if (z) { awards.clear(); }
        awards.addAll(items);
        notifyDataSetChanged();
    }

    private static void onRetryClicked(AwardAdapter adapter, View view) {
        // The footer becomes a spinner before the listener fetches, so progress shows during the
        // reload; with no listener only the footer changes.
        adapter.setLoading(false);
        FooterClickListener listener = adapter.retryListener;
        if (listener != null) {
            listener.loadMore();
        }
    }

    @Override
    public int getItemCount() {
        return awards.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type = awards.get(position).getType();
        switch (type){
            case 2: return 2;
            case 3: return 3;
        }
        return 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       int viewType = getItemViewType(position);
       switch (viewType) {
           case 2: {
               ((LoaderViewHolder) holder).bind();
               break;
           }
           case 0: {
               ((AwardViewHolder) holder).bind(holder.itemView.getContext(), awards.get(position));
               break;
           }
           // The retry handler is attached at bind time and captures this adapter, so a tap can
           // reach setLoading and the listener.
           case 3: {
               ((BindingViewHolder) holder).getBinding().fab.setOnClickListener(view -> onRetryClicked(this, view));
               break;
           }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2:
                return new LoaderViewHolder(ProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 0:
                return new AwardViewHolder(LayoutInflater.from(parent.getContext()), parent, selectListener);
        }
        // Reached only for view type 3, since getItemViewType returns nothing but 0, 2 and 3.
        return new BindingViewHolder(FabLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
