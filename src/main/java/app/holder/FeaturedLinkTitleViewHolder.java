/*
 * Inflates list_featured_link without attaching it, since RecyclerView adds item views itself. It
 * finds the title view once in the constructor, so each bind only swaps the text.
 */
package app.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Zenrezo.MuzixPuzix.R;
import com.Zenrezo.MuzixPuzix.model.FeaturedLink;
import com.google.android.material.textview.MaterialTextView;

/**
 * Title-only row. It takes no listener, so taps on it are not handled here.
 */
public final class FeaturedLinkTitleViewHolder extends RecyclerView.ViewHolder {

    private MaterialTextView titleView;

    public FeaturedLinkTitleViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.list_featured_link, parent, false));

        // The cast assumes txt_featured_title is a MaterialTextView; any other view type there
        // throws ClassCastException when the holder is built.
        View findViewById = this.itemView.findViewById(R.id.txt_featured_title);
        this.titleView = (MaterialTextView) findViewById;
    }

    /**
     * Only the title is shown; no other FeaturedLink field is read.
     */
    public final void bind(FeaturedLink model) {
        this.titleView.setText(model.getTitle());
    }
}
