/*
 * Shows each String of a caller-supplied list as a TextRowViewHolder row with one view type and no
 * click callback. Binding uses the holder's own view context. The list is kept by reference, so
 * the caller's changes affect the count.
 */
package adapter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.holder.TextRowViewHolder;

import java.util.ArrayList;

public final class StringListAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final ArrayList items;

    public StringListAdapter(Context context, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arrayList, "list");
        this.context = context;
        this.items = arrayList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TextRowViewHolder textRowViewHolder = (TextRowViewHolder) holder;
        Context context = holder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        // The cast holds only while the list contains Strings alone.
        textRowViewHolder.bind(context, (String) obj);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        // Unlike the other adapters, no selection callback is passed here.
        return new TextRowViewHolder(from, viewGroup);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

}
