/*
 * Holds payments for a paged RecyclerView whose last item can be a footer, chosen by type: 2 a
 * spinner, 3 a retry button, other values a stats card row. toggleLoader acts only on a non-empty
 * list. setLoading overwrites the last item with a placeholder of the requested footer type, and
 * addPayments strips spinners before appending a page. Retry taps revert to the spinner and then
 * call loadMore.
 */
package adapter;

import java.util.Date;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Zenrezo.MuzixPuzix.model.Payment;

import app.databinding.FabLayoutBinding;
import app.databinding.ProgressLayoutBinding;
import app.databinding.StatsCardBinding;

import app.holder.BindingViewHolder;
import app.holder.LoaderViewHolder;
import app.holder.PaymentViewHolder;

import listener.FooterClickListener;


import java.util.ArrayList;
import java.util.List;

public final class PaymentAdapter extends RecyclerView.Adapter {

    private final ArrayList<Payment> payments;
    private final FooterClickListener retryListener;

    public PaymentAdapter(FooterClickListener listener) {
        payments = new ArrayList<>();
        this.retryListener = listener;
    }


    // replaces the footer with a retry item (type 3) or a loading item (type 2)
    public final void setLoading(boolean b) {
        // Requires at least one payment: on an empty list position is -1 and set(-1, ...) throws.
        int position = payments.size() - 1;
        // With b true the placeholder has type 3 and is drawn with the retry button; false gives
        // type 2, the spinner.
        Payment item = new Payment(0, 0, new Date(), "", List.of(), 0, "", b ? 3 : 2);
        payments.set(position, item);
        notifyItemChanged(position);
    }

    public final void toggleLoader(boolean loading) {
        ArrayList<Payment> list = this.payments;
        // An empty list gets no spinner, and removal is skipped too.
        if(list != null && !list.isEmpty()) {
            if (loading) {
                payments.add(new Payment(0, 0, new Date(), "", List.of(), 0, "", 2));
                notifyItemInserted(payments.size() - 1);
            } else {
                // Only a spinner is taken off; a retry footer or a real payment at the end stays.
                if (payments.get(payments.size() - 1).getType() != 2) {
                    return;
                }
                payments.remove(payments.size() - 1);
                // With 4 items, index 3 is removed, size becomes 3, and position 3 is reported.
                notifyItemRemoved(payments.size());
            }
        }
    }

    public final void addPayments(List<Payment> list) {
        // drop the loading footer before appending the new page
        payments.removeIf(it -> ((Payment) it).getType() == 2);
        payments.addAll(list);
        notifyDataSetChanged();
    }

    private static void onRetryClicked(PaymentAdapter adapter, View view) {
        adapter.setLoading(false);
        FooterClickListener listener = adapter.retryListener;
        if (listener != null) {
            listener.loadMore();
        }
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type = payments.get(position).getType();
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
                ((PaymentViewHolder) holder).bind(payments.get(position));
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
                // Regular payment rows use the stats card layout through view binding.
                return new PaymentViewHolder(StatsCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        // Type 3 falls through to here and gets the retry button layout.
        return new BindingViewHolder(FabLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
