/*
 * Shows one string as an HTML-formatted row whose background alternates between two colours by
 * adapter position.
 */
package app.holder;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.text.HtmlCompat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Zenrezo.MuzixPuzix.R;

public final class TextRowViewHolder extends RecyclerView.ViewHolder {
    private TextView valueText;

    public TextRowViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        super(layoutInflater.inflate(2131558542, viewGroup, false));
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View findViewById = this.itemView.findViewById(R.id.txtValue);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.valueText = (TextView) findViewById;
    }

    public final void bind(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "value");
        // Flag 0 is the legacy mode, so the value's HTML markup is rendered as styled text.
        this.valueText.setText(HtmlCompat.fromHtml(str, 0));
        // Alternate row backgrounds
        this.valueText.setBackgroundColor((getAbsoluteAdapterPosition() % 2) == 0 ? ContextCompat.getColor(context, R.color.row_even) : ContextCompat.getColor(context, R.color.row_odd));
    }
}
