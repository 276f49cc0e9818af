/*
 * Renders featured links mixed with section titles, using each link's type field as the
 * RecyclerView view type. Items of type 0 get a title holder, and all others get a link holder
 * wired to the selection callback.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Zenrezo.MuzixPuzix.model.FeaturedLink;

import kotlin.jvm.functions.Function2;

import app.holder.FeaturedLinkViewHolder;
import app.holder.FeaturedLinkTitleViewHolder;

import java.util.List;

public final class FeaturedLinkMixAdapter extends RecyclerView.Adapter {


    private final List<FeaturedLink> links;
    private final Function2 selectListener;
    private final boolean enabled;

    public FeaturedLinkMixAdapter(List<FeaturedLink> links, Function2 selectListener) {
        this.links = links;
        this.selectListener = selectListener;
        this.enabled = true;
    }

    @Override
    public int getItemCount() {
        return links.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The raw type is returned unchanged, so it also keys the holder recycling pool.
        return links.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Creation keys on type 0 while binding keys on type 1, so holders match only when every
        // type is 0 or 1.
        if (links.get(position).getType() == 1) {
            ((FeaturedLinkViewHolder) holder).bind(links.get(position));
        } else {
            ((FeaturedLinkTitleViewHolder) holder).bind(links.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
                return new FeaturedLinkTitleViewHolder(layoutInflater, parent);
            // Every view type except 0, type 1 included, lands here.
            default:
                LayoutInflater layoutInflater2 = LayoutInflater.from(parent.getContext());
                Function2 linkSelectListener = this.selectListener;
                return new FeaturedLinkViewHolder(layoutInflater2, parent, linkSelectListener);
        }
    }
}
