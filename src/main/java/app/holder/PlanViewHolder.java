package app.holder;

import intrinsics.KotlinIntrinsics;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Zenrezo.MuzixPuzix.model.Plan;
import com.google.android.material.textview.MaterialTextView;

import app.databinding.DetailCardBinding;

import app.common.UiExtensions;

import functions.FunctionReference;

public final class PlanViewHolder extends RecyclerView.ViewHolder {
    private final DetailCardBinding binding;
    private final FunctionReference selectListener;

    private static final void bind$lambda$1(PlanViewHolder planViewHolder, Plan plan, View view) {
        KotlinIntrinsics.checkNotNullParameter(planViewHolder, "this$0");
        KotlinIntrinsics.checkNotNullParameter(plan, "$plan");
        planViewHolder.selectListener.invoke(plan);
    }

    public PlanViewHolder(DetailCardBinding detailCardBinding, FunctionReference function2) {
        KotlinIntrinsics.checkNotNullParameter(detailCardBinding, "binding");
        KotlinIntrinsics.checkNotNullParameter(function2, "select");
        super(detailCardBinding.getRoot());
        this.binding = detailCardBinding;
        this.selectListener = function2;
    }

    public final void bind(Plan plan) {
        KotlinIntrinsics.checkNotNullParameter(plan, "plan");
        DetailCardBinding detailCardBinding = this.binding;
        Context context = this.itemView.getContext();
        detailCardBinding.card.setChecked(plan.getChecked());
        detailCardBinding.fifthText.setText(plan.getName());
        TextView textView = detailCardBinding.fourthText;
        CharSequence price = plan.getSalePrice() == 0 ? context.getString(2132017427) : UiExtensions.INSTANCE.formatNumber(plan.getSalePrice()) + " " + context.getString(2132017718);
        textView.setText(price);
        detailCardBinding.firstText.setText((int) ((float) (plan.getRegularPrice() - plan.getSalePrice()) / plan.getRegularPrice() * 100) + "%" + " " + context.getString(2132017288));
        View view = detailCardBinding.firstText;
        KotlinIntrinsics.checkNotNullExpressionValue(view, "txtDiscount");
        view.setVisibility(plan.getSalePrice() != plan.getRegularPrice() ? 0 : 8);
        MaterialTextView textView2 = detailCardBinding.thirdText;
        KotlinIntrinsics.checkNotNullExpressionValue(textView2, "txtRegularPrice");
        UiExtensions.INSTANCE.strikeThrough(textView2, true);
        textView2.setVisibility(plan.getRegularPrice() == plan.getSalePrice() ? 8 : 0);
        if (plan.getRegularPrice() > 0) {
            detailCardBinding.thirdText.setText(UiExtensions.INSTANCE.formatNumber(plan.getRegularPrice()) + " " + context.getString(2132017718));
        }
        this.itemView.setOnClickListener(view2 -> bind$lambda$1(this, plan, view2));
    }
}
