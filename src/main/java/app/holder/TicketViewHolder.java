/*
 * Shows one ticket summary card: title, department, the last response date, and a status label
 * whose text and colours depend on the status string. A tap on the row passes the Ticket to the
 * callback. The status is matched by hash first and then by equals, and any status that matches no
 * branch falls back to the gray create style.
 */
package app.holder;

import kotlin.jvm.functions.Function1;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListCardBinding;

import com.Zenrezo.MuzixPuzix.R;
import com.Zenrezo.MuzixPuzix.model.Ticket;

import app.common.UiExtensions;

public final class TicketViewHolder extends RecyclerView.ViewHolder {
    private final ListCardBinding binding;
    private final Function1 listener;

    public TicketViewHolder(ListCardBinding binding, Function1 select) {
        super(binding.getRoot());
        this.binding = binding;
        listener = select;
    }

    public final void bind(Ticket ticket) {
        Context context = this.itemView.getContext();

        binding.fourthText.setText(ticket.getTitle());
        binding.secondText.setText(ticket.getDepartment());

        // default-argument form: receiver, value, omitted pattern, mask, marker
        binding.firstText.setText(context.getString(R.string.last_response) + " : " +
                UiExtensions.formatDate$default(UiExtensions.instance, ticket.getReplyDate() != null ? ticket.getReplyDate() : ticket.getCreateDate(), null, 1, null));

        this.itemView.setOnClickListener(view -> {
            listener.invoke(ticket);
        });

        TextView tvWeek = binding.thirdText;
        String status = ticket.getStatus();
        // status must not be null, since hashCode is called on it.
        int hashCode = status.hashCode();
        // Each hash branch still checks equals, so a different string with the same hash gets the
        // fallback style instead of a wrong label.
        if (hashCode != -673660814) {
            if (hashCode != -499559203) {
                if (hashCode == 3417674 && status.equals("open")) {
                    binding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.green_light));
                    tvWeek.setTextColor(ContextCompat.getColor(context, R.color.green_dark));
                    tvWeek.setText(R.string.open);
                    // The return keeps the matched style; without it the gray fallback just below
                    // would overwrite it.
                    return;
                }
                // Any status other than open, answered or finished, such as an empty string, shows
                // the create label on a gray card.
                binding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.graylow));
                tvWeek.setTextColor(ContextCompat.getColor(context, R.color.gray));
                tvWeek.setText(R.string.create);
            } else {
                if (status.equals("answered")) {
                    binding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.yellow_light));
                    tvWeek.setTextColor(ContextCompat.getColor(context, R.color.yellow_700));
                    tvWeek.setText(R.string.answered);
                    return;
                }
                binding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.graylow));
                tvWeek.setTextColor(ContextCompat.getColor(context, R.color.gray));
                tvWeek.setText(R.string.create);
            }
        } else {
            if (status.equals("finished")) {
                binding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.red_light));
                tvWeek.setTextColor(ContextCompat.getColor(context, R.color.red_dark));
                tvWeek.setText(R.string.finished);
                return;
            }
            binding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.graylow));
            tvWeek.setTextColor(ContextCompat.getColor(context, R.color.gray));
            tvWeek.setText(R.string.create);
        }
    }
}
