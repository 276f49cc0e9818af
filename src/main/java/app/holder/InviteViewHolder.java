package app.holder;

import intrinsics.KotlinIntrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Zenrezo.MuzixPuzix.R;
import com.Zenrezo.MuzixPuzix.model.Invite;

import app.common.UiExtensions;

public final class InviteViewHolder extends RecyclerView.ViewHolder {
    private TextView codeText;
    private TextView mobileText;
    private TextView registeredText;

    public InviteViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        KotlinIntrinsics.checkNotNullParameter(layoutInflater, "inflater");
        KotlinIntrinsics.checkNotNullParameter(viewGroup, "parent");
        super(layoutInflater.inflate(2131558534, viewGroup, false));
        View findViewById = this.itemView.findViewById(R.id.txtTitle);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.mobileText = (TextView) findViewById;
        View findViewById2 = this.itemView.findViewById(R.id.code);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.codeText = (TextView) findViewById2;
        View findViewById3 = this.itemView.findViewById(R.id.reg_date);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.registeredText = (TextView) findViewById3;
    }

    public final void bind(Context context, Invite invite) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        KotlinIntrinsics.checkNotNullParameter(invite, "model");
        this.mobileText.setText(invite.getMobile());
        this.codeText.setText(context.getString(2132017739) + ": " + invite.getUserCode());
        this.registeredText.setText(UiExtensions.formatDateTime(UiExtensions.INSTANCE, invite.getRegistered(), null, 1, null));
    }
}
