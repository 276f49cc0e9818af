/*
 * Shows one purchasable plan in a reused detail card and passes the plan to the listener when the
 * row is tapped. bind sets the checked state, the name, the sale price, a discount percentage and
 * a struck-through regular price. It hides the discount and the regular price when the two prices
 * match.
 */
package app.holder;

import com.Zenrezo.MuzixPuzix.R;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Zenrezo.MuzixPuzix.model.Plan;
import com.google.android.material.textview.MaterialTextView;

import app.databinding.DetailCardBinding;

import app.common.UiExtensions;

import kotlin.jvm.functions.Function1;

public final class PlanViewHolder extends RecyclerView.ViewHolder {
    private final DetailCardBinding binding;
    private final Function1 selectListener;

    private static final void bind$lambda$1(PlanViewHolder planViewHolder, Plan plan, View view) {
        Intrinsics.checkNotNullParameter(planViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(plan, "$plan");
        planViewHolder.selectListener.invoke(plan);
    }

    public PlanViewHolder(DetailCardBinding detailCardBinding, Function1 function2) {
        super(detailCardBinding.getRoot());
        Intrinsics.checkNotNullParameter(detailCardBinding, "binding");
        Intrinsics.checkNotNullParameter(function2, "select");
        this.binding = detailCardBinding;
        this.selectListener = function2;
    }

    public final void bind(Plan plan) {
        Intrinsics.checkNotNullParameter(plan, "plan");
        DetailCardBinding detailCardBinding = this.binding;
        Context context = this.itemView.getContext();
        detailCardBinding.card.setChecked(plan.getChecked());
        detailCardBinding.fifthText.setText(plan.getName());
        TextView textView = detailCardBinding.fourthText;
        // A sale price of 0 shows the free string instead of a number.
        CharSequence price = plan.getSalePrice() == 0 ? context.getString(R.string.free) : UiExtensions.instance.formatNumber(plan.getSalePrice()) + " " + context.getString(R.string.toman);
        textView.setText(price);
        // The discount is (regular - sale) / regular * 100, truncated toward zero. For example,
        // regular 150000 and sale 100000 give 33.33, which shows as 33%.
        detailCardBinding.firstText.setText((int) ((float) (plan.getRegularPrice() - plan.getSalePrice()) / plan.getRegularPrice() * 100) + "%" + " " + context.getString(2132017288));
        View view = detailCardBinding.firstText;
        Intrinsics.checkNotNullExpressionValue(view, "txtDiscount");
        // 0 is VISIBLE and 8 is GONE, so the badge only shows when the prices differ.
        view.setVisibility(plan.getSalePrice() != plan.getRegularPrice() ? 0 : 8);
        MaterialTextView textView2 = detailCardBinding.thirdText;
        Intrinsics.checkNotNullExpressionValue(textView2, "txtRegularPrice");
        UiExtensions.instance.setStrikeThrough(textView2, true);
        textView2.setVisibility(plan.getRegularPrice() == plan.getSalePrice() ? 8 : 0);
        // A regular price of 0 or less leaves this text as it was.
        if (plan.getRegularPrice() > 0) {
            detailCardBinding.thirdText.setText(UiExtensions.instance.formatNumber(plan.getRegularPrice()) + " " + context.getString(R.string.toman));
        }
        // Tapping anywhere on the row, not only the card, selects the plan.
        this.itemView.setOnClickListener(view2 -> bind$lambda$1(this, plan, view2));
    }
}
