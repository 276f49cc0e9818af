/*
 * Shows a list of featured links, one holder per row, using the caller's list and the two-argument
 * selection callback given once to the constructor. getItemCount and onBindViewHolder both read
 * that same list, so whoever changes it must notify the adapter.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Zenrezo.MuzixPuzix.model.FeaturedLink;

import app.holder.FeaturedLinkViewHolder;

import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Has a single view type, so every row is a FeaturedLinkViewHolder built with the same
 * selectListener.
 */
public final class FeaturedLinkAdapter extends RecyclerView.Adapter {

    private final List<FeaturedLink> links;
    private final Function2 selectListener;

    public FeaturedLinkAdapter(List<FeaturedLink> list, Function2 selectListener) {
        // The list reference is kept, not copied, so rows read from the caller's own list.
        this.links = list;
        this.selectListener = selectListener;
    }

    @Override
    public int getItemCount() {
        return links.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeaturedLinkViewHolder viewHolder = (FeaturedLinkViewHolder) holder;
        viewHolder.bind(links.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new FeaturedLinkViewHolder(layoutInflater, parent, this.selectListener);
    }
}
