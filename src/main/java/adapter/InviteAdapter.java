/*
 * Keeps its own list of invites for a paged RecyclerView, where each item's type picks the row: 2
 * a spinner footer, 3 a retry footer, anything else an invite. addInvites loads a page and can
 * clear the list first. toggleLoader adds or removes a spinner footer, and setLoading swaps the
 * last item for a fresh spinner or retry placeholder. A retry tap goes back to the spinner and
 * asks the listener to load more.
 */
package adapter;

import java.util.Date;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Zenrezo.MuzixPuzix.model.Invite;

import app.databinding.FabLayoutBinding;
import app.databinding.ProgressLayoutBinding;

import app.holder.BindingViewHolder;
import app.holder.InviteViewHolder;
import app.holder.LoaderViewHolder;

import listener.FooterClickListener;

import java.util.ArrayList;
import java.util.List;

public final class InviteAdapter extends RecyclerView.Adapter {

    private final ArrayList<Invite> invites;
    private final FooterClickListener retryListener;

    public InviteAdapter(FooterClickListener listener) {
        this.retryListener = listener;
        this.invites = new ArrayList<>();
    }


    // replaces the footer with a retry item (type 3) or a loading item (type 2)
    public final void setLoading(boolean b) {
        int index = invites.size() - 1;
        ArrayList<Invite> list = this.invites;
        if (list != null && !list.isEmpty()) {
            // Replaces rather than edits the last item, so that item should already be the footer;
            // an empty list is left alone.
            Invite container = new Invite(0, "", new Date(), "", b ? 3 : 2);
            invites.set(index, container);
            notifyItemChanged(index);
        }
    }

    public final void toggleLoader(boolean loading) {
        ArrayList<Invite> list = this.invites;
        // When the list is empty neither branch runs, so a spinner only appears once at least one
        // invite is present.
        if (list != null && !list.isEmpty()) {
            if (loading) {
                invites.add(new Invite(0, "", new Date(), "", 2));
                notifyItemInserted(invites.size() - 1);
            } else {
                // Keeps the last item unless it is a type-2 spinner, so a retry footer is not
                // removed here.
                if (invites.get(invites.size() - 1).getType() != 2) {
                    return;
                }
                invites.remove(invites.size() - 1);
                notifyItemRemoved(invites.size());
            }
        }
    }


    public static void addInvites$default(InviteAdapter inviteAdapter, List list, boolean clear, int c, Object o) {
        // Bit value 2 of c marks clear as omitted, making it true. For example, c = 2 clears
        // before adding, while c = 0 keeps the caller's flag.
        if ((c & 2) != 0) { clear = true; }
        inviteAdapter.addInvites(list, clear);
    }

    public final void addInvites(List<Invite> items, boolean z) {
        // Clearing also drops any footer, leaving only the new items.
        if (z) { invites.clear(); }
        invites.addAll(items);
        notifyDataSetChanged();
    }

    private static void onRetryClicked(InviteAdapter adapter, View view) {
        adapter.setLoading(false);
        FooterClickListener listener = adapter.retryListener;
        if (listener != null) {
            listener.loadMore();
        }
    }

    @Override
    public int getItemCount() {
        return invites.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type = invites.get(position).getType();
        switch (type){
            case 2: return 2;
            case 3: return 3;
        }
        // Invites with any other type get row type 0.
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
               ((InviteViewHolder) holder).bind(holder.itemView.getContext(), invites.get(position));
               break;
           }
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
                return new InviteViewHolder(LayoutInflater.from(parent.getContext()), parent);
        }
        // Reached for view type 3, the only remaining value getItemViewType returns.
        return new BindingViewHolder(FabLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
