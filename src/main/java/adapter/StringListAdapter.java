package adapter;

import H5.s_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.holder.TextRowViewHolder;

import java.util.ArrayList;

/**
 * Keeps the caller's list by reference; changes to it appear only once the caller notifies this
 * adapter.
 */
public final class StringListAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final ArrayList items;

    public StringListAdapter(Context context, ArrayList arrayList) {
        s_2.f(context, "context");
        s_2.f(arrayList, "list");
        this.context = context;
        this.items = arrayList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        s_2.f(holder, "holder");
        TextRowViewHolder textRowViewHolder = (TextRowViewHolder) holder;
        // The row is bound with the view's own context, not the one given to the constructor.
        Context context = holder.itemView.getContext();
        s_2.e(context, "getContext(...)");
        // Each element is cast to String, so anything else in the list throws ClassCastException
        // here.
        Object obj = this.items.get(position);
        s_2.e(obj, "get(...)");
        textRowViewHolder.bind(context, (String) obj);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        s_2.f(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        s_2.e(from, "from(...)");
        return new TextRowViewHolder(from, viewGroup);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

}
