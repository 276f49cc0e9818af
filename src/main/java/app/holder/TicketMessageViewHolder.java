/*
 * Shows one message in a ticket thread through a generated binding. The card colour marks admin
 * replies, and the sender name, message text and reply date fill three text views. Any attached
 * file names become tappable buttons in a container, and each button passes its file name to the
 * callback. With no attachments the container is hidden.
 */
package app.holder;

import kotlin.jvm.functions.Function1;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Zenrezo.MuzixPuzix.R;
import com.Zenrezo.MuzixPuzix.model.Ticket;

import app.databinding.ImageCardBinding;
import app.databinding.CardButtonTextBinding;

import java.util.Date;

import app.common.UiExtensions;

public final class TicketMessageViewHolder extends RecyclerView.ViewHolder {
     private final ImageCardBinding binding;
     private final Function1 listener;

    public TicketMessageViewHolder(ImageCardBinding binding,Function1 select) {
        super(binding.getRoot());
        this.binding = binding;
        listener = select;
    }

    public final void bind(Ticket ticket) {
        Context context = this.itemView.getContext();

        // Admin messages get the light blue card and all others light gray; the colour is set on
        // every bind, so recycled rows do not keep the previous colour.
        binding.card.setCardBackgroundColor(ContextCompat.getColor(context, ticket.getFromAdmin() ? R.color.blue_light : R.color.gray_light));

        // An empty first name falls back to the username; otherwise the first and last names are
        // joined by one space. The user and its first name must not be null, since length is
        // called on them.
        binding.thirdText.setText((ticket.getUser().getFirstName().length() <= 0) ? ticket.getUser().getUsername() : (ticket.getUser().getFirstName() + " " + ticket.getUser().getLastName()));

        binding.secondText.setText(ticket.getContent());

        TextView textView = binding.firstText;
        Date replyDate = ticket.getReplyDate();
        // default-argument form: receiver, value, omitted pattern, mask, marker
        textView.setText(replyDate != null ? UiExtensions.formatDate$default(UiExtensions.instance, replyDate, null, 1, null) : null);

        if (ticket.getAthFile() != null && !ticket.getAthFile().isEmpty()) {
            // A recycled row drops the buttons of the ticket it showed before, and shows the
            // container that row may have hidden.
            this.binding.container.removeAllViews();
            UiExtensions.instance.showView(this.binding.container);
            for (String file : ticket.getAthFile()) {
                LinearLayout container = this.binding.container;

                CardButtonTextBinding buttonTextBinding = CardButtonTextBinding.inflate(LayoutInflater.from(context), this.binding
                        .container, false);

                buttonTextBinding.title.setText(file);
                buttonTextBinding.card.setOnClickListener(view -> {
                    listener.invoke(file);
                });

                container.addView(buttonTextBinding.getRoot());
            }


            return;
        }

        UiExtensions.instance.hideView(this.binding.container);

    }
}
