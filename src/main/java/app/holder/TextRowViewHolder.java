package app.holder;

import compat.ColorCompat;

import intrinsics.KotlinIntrinsics;

import html.HtmlText;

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
        KotlinIntrinsics.checkNotNullParameter(layoutInflater, "inflater");
        KotlinIntrinsics.checkNotNullParameter(viewGroup, "parent");
        super(layoutInflater.inflate(2131558542, viewGroup, false));
        View findViewById = this.itemView.findViewById(R.id.txtValue);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.valueText = (TextView) findViewById;
    }

    public final void bind(Context context, String str) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        KotlinIntrinsics.checkNotNullParameter(str, "value");
        this.valueText.setText(HtmlText.fromHtml(str, 0));
        // Alternate row backgrounds
        this.valueText.setBackgroundColor((k() % 2) == 0 ? ColorCompat.getColor(context, 2131099817) : ColorCompat.getColor(context, 2131100583));
    }
}
