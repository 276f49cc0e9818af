/*
 * Shows one invite row: the invited mobile number, the user code after a label string, and the
 * registration date formatted by UiExtensions. There is no click handling. The constructor finds
 * the three text views once, and bind only sets their text.
 */
package app.holder;

import kotlin.jvm.internal.Intrinsics;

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

    /**
     * Inflates the row without attaching it to the parent; the layout must contain all three ids
     * or the not-null checks throw.
     */
    public InviteViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        super(layoutInflater.inflate(2131558534, viewGroup, false));
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View findViewById = this.itemView.findViewById(R.id.txtTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.mobileText = (TextView) findViewById;
        View findViewById2 = this.itemView.findViewById(R.id.code);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.codeText = (TextView) findViewById2;
        View findViewById3 = this.itemView.findViewById(R.id.reg_date);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.registeredText = (TextView) findViewById3;
    }

    public final void bind(Context context, Invite invite) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(invite, "model");
        // The mobile number is shown as given, with no label.
        this.mobileText.setText(invite.getMobile());
        this.codeText.setText(context.getString(2132017739) + ": " + invite.getUserCode());
        this.registeredText.setText(UiExtensions.formatDateCustom$default(UiExtensions.instance, invite.getRegistered(), null, 1, null));
    }
}
