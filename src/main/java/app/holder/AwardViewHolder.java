/*
 * Shows one discount award in a list row and reports taps on its action button to the listener
 * given at construction. The constructor inflates the row and finds its views once. bind fills
 * them for each award and runs again whenever the holder is recycled, so it sets every view it
 * touches on every call. One disabled test drives the card's alpha, the button's enabled state,
 * the status colour and which status message appears.
 */
package app.holder;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Zenrezo.MuzixPuzix.R;
import com.Zenrezo.MuzixPuzix.model.Award;
import com.google.android.material.card.MaterialCardView;

import java.util.Collection;

import app.common.UiExtensions;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

public final class AwardViewHolder extends RecyclerView.ViewHolder {
    /**
     * Called with the bound Award when the action button is clicked; it is fixed for the life of
     * the holder.
     */
    private final Function1 selectListener;
    private MaterialCardView card;
    private TextView actionButton;
    private TextView codeText;
    private TextView descriptionText;
    private TextView statusText;

    private static final void bind$lambda$1(AwardViewHolder awardViewHolder, Award award, View view) {
        Intrinsics.checkNotNullParameter(awardViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(award, "$model");
        awardViewHolder.selectListener.invoke(award);
    }

    /**
     * Inflates the row without attaching it to the parent, since RecyclerView attaches rows
     * itself; every lookup must find its view or the not-null check throws.
     */
    public AwardViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, Function1 function2) {
        super(layoutInflater.inflate(2131558533, viewGroup, false));
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(function2, "select");
        this.selectListener = function2;
        View findViewById = this.itemView.findViewById(R.id.card);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.card = (MaterialCardView) findViewById;
        View findViewById2 = this.itemView.findViewById(R.id.txtTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.descriptionText = (TextView) findViewById2;
        View findViewById3 = this.itemView.findViewById(R.id.code);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.codeText = (TextView) findViewById3;
        View findViewById4 = this.itemView.findViewById(R.id.date);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.statusText = (TextView) findViewById4;
        View findViewById5 = this.itemView.findViewById(R.id.btnUse);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.actionButton = (TextView) findViewById5;
    }

    public final void bind(Context context, Award award) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(award, "model");
        // An award is disabled once used up or more than a day past its expiry date
        boolean disabled;
        // A user usage count above zero also disables it. The grace period is 24 * 60 * 60 * 1000
        // = 86,400,000 ms, so an award expiring at time T stays usable until T + 86,400,000, and a
        // null expiry date never expires.
        if (award.getUsageCount() >= award.getUsageLimit() || award.getUserUsageCount() > 0 || (award.getDateExpires() != null && System.currentTimeMillis() > award.getDateExpires().getTime() + ((long) 24) * ((long) 60) * ((long) 60) * ((long) 1000))) {
            disabled = true;
        } else {
            disabled = false;
        }
        // Disabled awards are drawn at 60% opacity, and the alpha goes back to 1.0 otherwise so a
        // recycled row does not keep an old value.
        this.card.setAlpha(disabled ? 0.6f : 1.0f);
        UiExtensions uiExtensions = UiExtensions.instance;
        String formattedAmount = uiExtensions.formatNumber(award.getAmount());
        // Any discount type other than exactly "percent", including null, is shown as a fixed
        // amount.
        CharSequence discountTypeText = Intrinsics.areEqual(award.getDiscountType(), "percent") ? context.getString(R.string.percent) : context.getString(R.string.fixed_amount);
        CharSequence offText = context.getString(2132017288);
        boolean isEmpty;
        Collection products = award.getProducts();
        // A null product list is treated the same as an empty one.
        if (products == null || products.isEmpty()) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        // The text is the amount, the type and two more resource strings separated by spaces; the
        // last string depends on whether the award lists products.
        StringBuilder baseDescriptionText = new StringBuilder().append(formattedAmount).append(" ").append(discountTypeText).append(" ").append(offText).append(" ").append(isEmpty ? context.getString(2132017198) : context.getString(2132017621));
        Collection products2 = award.getProducts();
        if (!(products2 == null || products2.isEmpty())) {
            // Products are joined with ", " and no limit, so every product is listed and the "..."
            // marker never appears.
            baseDescriptionText.append(" " + CollectionsKt.joinToString(award.getProducts(), ", ", "", "", -1, "...", null));
        }

        this.descriptionText.setText(baseDescriptionText.toString());

        this.codeText.setText(context.getString(2132017290) + ": " + award.getCode());

        // A disabled view does not deliver clicks, so the listener set below only fires for usable
        // awards.
        this.actionButton.setEnabled(!disabled);

        int codeColor = ContextCompat.getColor(context, disabled ? R.color.code_disabled : R.color.code_active);
        this.statusText.setTextColor(codeColor);

        String statusMsg;
        // Messages are chosen in order: used up, then expired past the grace period, then no
        // expiry, then the formatted expiry date. An award that is both used up and expired shows
        // the used-up message.
        if (award.getUsageCount() >= award.getUsageLimit() || award.getUserUsageCount() > 0) {
            statusMsg = context.getString(2132017738);
        } else if (disabled) {
            statusMsg = context.getString(2132017402);
        } else if (award.getDateExpires() == null) {
            statusMsg = context.getString(2132017401) + ": " + context.getString(2132017735);
        } else {
            statusMsg = context.getString(R.string.expires) + ": " + UiExtensions.formatDate$default(uiExtensions, award.getDateExpires(), null, 1, null);
        }
        Intrinsics.checkNotNull(statusMsg);
        this.statusText.setText(statusMsg);
        // The listener is replaced on each bind so it always refers to the award currently shown.
        this.actionButton.setOnClickListener(view -> bind$lambda$1(this, award, view));
    }
}
