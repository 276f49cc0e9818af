/*
 * Feeds a RecyclerView from a ticket list that the adapter creates empty and fills through
 * addTickets. The last entry can be a placeholder footer whose type picks a progress loader (2) or
 * a retry button (3). setFooter ignores an empty list and removes the last entry only if it is a
 * type 2 footer. setLoadingItem swaps the last entry for a fresh placeholder. A retry tap resets
 * the footer to a loader and then asks the FooterClickListener to load more.
 */
package adapter;

import com.Zenrezo.MuzixPuzix.model.User;
import java.util.Date;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FabLayoutBinding;
import app.databinding.ListCardBinding;
import app.databinding.ProgressLayoutBinding;
import app.holder.BindingViewHolder;
import app.holder.LoaderViewHolder;
import app.holder.TicketViewHolder;

import com.Zenrezo.MuzixPuzix.model.Ticket;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import listener.FooterClickListener;

public final class TicketAdapter extends RecyclerView.Adapter {
    private final FooterClickListener callback;
    private final Function1 selectListener;
    /**
     * Owned by this adapter; callers change it only through the public methods.
     */
    private final ArrayList tickets;

    /**
     * The callback may be null; the select function may not.
     */
    public TicketAdapter( FooterClickListener callback, Function1 selectListener) {
        super();
        Intrinsics.checkNotNullParameter(selectListener, "select");
        this.callback = callback;
        this.selectListener = selectListener;
        this.tickets = new ArrayList();
    }

    /**
     * Puts the loader back before calling loadMore, so it is visible during the fetch.
     */
    private static final void onRetryClick(TicketAdapter ticketAdapter, View view) {
        Intrinsics.checkNotNullParameter(ticketAdapter, "this$0");
        ticketAdapter.setLoadingItem(false);
        FooterClickListener footerClickListener = ticketAdapter.callback;
        if (footerClickListener != null) {
            footerClickListener.loadMore();
        }
    }

    public final void clearTickets() {
        this.tickets.clear();
        notifyDataSetChanged();
    }



    // true turns the footer into the retry button, false back into the progress loader.
    public final void setLoadingItem(final boolean retry) {
        final int lastIndex = this.tickets.size() - 1;
        // Replaces the last entry with a new blank Ticket whose final argument is the type, 3 or
        // 2; it needs a non-empty list, since index -1 throws.
        this.tickets.set(lastIndex, new Ticket(0L, "", "", "", "", "", new Date(), new Date(), false, List.of(), new User(), retry ? 3 : 2));
        notifyItemChanged(lastIndex);
    }

    public final void setFooter(final boolean show) {
        Collection collection = this.tickets;
        // An empty list gets no footer, so a loader never appears alone.
        if (collection == null || collection.isEmpty()) {
            return;
        }
        if (show) {
            this.tickets.add(new Ticket(0L, "", "", "", "", "", new Date(), new Date(), false, List.of(), new User(), 2));
            notifyItemInserted(this.tickets.size() - 1);
        } else if (((Ticket) this.tickets.get(this.tickets.size() - 1)).getType() == 2) {
            ArrayList arrayList = this.tickets;
            arrayList.remove(arrayList.size() - 1);
            notifyItemRemoved(this.tickets.size());
        }
    }


    public final void addTickets(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Appends after whatever is last, including any footer, and then rebinds every row.
        this.tickets.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    // 2 = progress footer, 3 = retry footer, 0 = regular ticket.
    @Override
    public int getItemViewType(final int i) {
        // Any type besides 2 and 3 maps to 0, the regular ticket row.
        int t = ((Ticket) this.tickets.get(i)).getType();
        if (t != 2) {
            if (t != 3) {
                return 0;
            }
            return 3;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        final int viewType = this.getItemViewType(i);
        if (viewType != 0) {
            if (viewType != 2) {
                if (viewType == 3) {
                    ((BindingViewHolder) viewHolder).getBinding().fab.setOnClickListener(view -> onRetryClick(this, view));
                }
            } else {
                ((LoaderViewHolder) viewHolder).getBinding();
            }
        } else {
            // Ticket rows bind without a context, unlike the other adapters' rows.
            TicketViewHolder ticketViewHolder = (TicketViewHolder) viewHolder;
            Object obj = this.tickets.get(i);
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            ticketViewHolder.bind((Ticket) obj);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (i != 0) {
            if (i != 2) {
                FabLayoutBinding inflate = FabLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                return new BindingViewHolder(inflate);
            }
            ProgressLayoutBinding inflate2 = ProgressLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
            return new LoaderViewHolder(inflate2);
        }
        // Type 0 inflates the list card layout, with the select function for taps; type 2 gets the
        // loader and any other type the button layout.
        ListCardBinding inflate3 = ListCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate3, "inflate(...)");
        return new TicketViewHolder(inflate3, selectListener);
    }
}
