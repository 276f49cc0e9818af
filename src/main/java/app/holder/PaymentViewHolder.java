/*
 * Fills a reused stats card with one payment: the line item names, an optional transaction id, the
 * total, the creation date and a coloured status. The binding holds the card's views, so bind
 * reaches them directly instead of looking them up. Each text slot has a fixed role: first is the
 * total, second the date, third the status, fourth the items and fifth the transaction id.
 */
package app.holder;

import com.Zenrezo.MuzixPuzix.R;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Zenrezo.MuzixPuzix.model.LineItems;
import com.Zenrezo.MuzixPuzix.model.Payment;
import com.google.android.material.textview.MaterialTextView;

import app.databinding.StatsCardBinding;

import app.common.UiExtensions;

import kotlin.collections.CollectionsKt;

public final class PaymentViewHolder extends RecyclerView.ViewHolder {
    private final StatsCardBinding binding;

    /**
     * Maps each line item to its name for the joined list.
     */
    private static final CharSequence bind$lambda$2$lambda$0(LineItems lineItems) {
        Intrinsics.checkNotNullParameter(lineItems, "it");
        return lineItems.getName();
    }

    public PaymentViewHolder(StatsCardBinding statsCardBinding) {
        super(statsCardBinding.getRoot());
        Intrinsics.checkNotNullParameter(statsCardBinding, "binding");
        this.binding = statsCardBinding;
    }

    public final void bind(Payment payment) {
        boolean noTransactionId;
        Intrinsics.checkNotNullParameter(payment, "payment");
        StatsCardBinding statsCardBinding = this.binding;
        Context context = this.itemView.getContext();
        TextView textView = statsCardBinding.fourthText;
        StringBuilder stringBuilder = new StringBuilder().append(context.getString(2132017716));
        String str = " : ";
        // Names are joined with a comma, no space and no limit, so "..." never appears; an empty
        // list leaves only the label and " : ".
        String text = CollectionsKt.joinToString(payment.getLineItems(), ",", "", "", -1,
           "...", item -> bind$lambda$2$lambda$0((LineItems) item));
        textView.setText(stringBuilder.append(str).append(text).toString());
        CharSequence transactionId = payment.getTransactionId();
        // A null or zero-length transaction id hides the fifth text view, and the view is shown
        // again when a recycled card binds a payment that has one.
        if (transactionId != null && transactionId.length() != 0) {
            noTransactionId = false;
        } else {
            noTransactionId = true;
        }
        if (noTransactionId) {
            UiExtensions.instance.hideView(statsCardBinding.fifthText);
        } else {
            UiExtensions.instance.showView(statsCardBinding.fifthText);
        }
        MaterialTextView materialTextView = statsCardBinding.fifthText;
        StringBuilder stringBuilder2 = new StringBuilder();
        materialTextView.setText(stringBuilder2.append(context.getString(2132017720)).append(" : ").append(payment.getTransactionId()).toString());
        TextView textView2 = statsCardBinding.firstText;
        StringBuilder stringBuilder4 = new StringBuilder().append(context.getString(2132017199));
        UiExtensions uiExtensions = UiExtensions.instance;
        // The total is formatted by UiExtensions and followed by another resource string.
        textView2.setText(stringBuilder4.append(" : ").append(uiExtensions.formatNumber(payment.getTotal())).append(" ").append(context.getString(2132017718)).toString());
        statsCardBinding.secondText.setText(context.getString(R.string.date) + " : " + UiExtensions.formatDate$default(uiExtensions, payment.getDateCreated(), null, 1, null));
        TextView statusText = statsCardBinding.thirdText;
        String status = payment.getStatus();

        Intrinsics.checkNotNull(statusText);

        // The status must not be null, because a string switch on null throws
        // NullPointerException.
        switch (status) {
            case "completed":
                uiExtensions.setEndDrawable(statusText, 2131231274, 2131165403, 2131099810);
                statusText.setTextColor(ContextCompat.getColor(context, R.color.status_completed));
                statusText.setText(2132017267);
                break;
            // "pending" and "processing" share the same icon, colour and label.
            case "pending":
            case "processing":
                uiExtensions.setEndDrawable(statusText, 2131231290, 2131165403, 2131100513);
                statusText.setTextColor(ContextCompat.getColor(context, R.color.status_pending));
                statusText.setText(2132017616);
                break;

            // Every other status, including unknown ones, gets the failed colour and its own icon
            // and label.
            default:
                uiExtensions.setEndDrawable(statusText, 2131231271, 2131165403, 2131100554);
                statusText.setTextColor(ContextCompat.getColor(context, R.color.status_failed));
                statusText.setText(2132017406);
                break;
        }
    }
}
