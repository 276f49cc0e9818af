/*
 * Feeds a RecyclerView from a list of Artist objects. The last entry can be a placeholder footer,
 * and its type field picks the row: 2 shows a progress loader, 3 a retry button, and anything else
 * a bound artist row. Callers page by calling setFooter(true) while a load runs and setArtists
 * with the results, which strips type 2 placeholders. On failure they call setLoadingItem(true),
 * and a tap on the retry button turns the footer back into a loader and asks the
 * FooterClickListener for more. The constructor keeps the caller's list itself and edits it in
 * place.
 */
package adapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FabLayoutBinding;
import app.databinding.ProgressLayoutBinding;

import app.holder.ArtistViewHolder;
import app.holder.BindingViewHolder;
import app.holder.LoaderViewHolder;

import com.Zenrezo.MuzixPuzix.model.Artist;

import java.util.ArrayList;
import java.util.List;

import listener.FooterClickListener;


public final class ArtistAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * Backing list, shared with the caller; setFooter appends the footer placeholder at its end.
     */
    private final ArrayList artists;
    /**
     * May be null; then a retry tap only turns the footer back into a loader and requests nothing.
     */
    private final FooterClickListener callback;
    /**
     * Handed to every ArtistViewHolder so the holder can report a chosen artist.
     */
    private final Function1 selectListener;

    public ArtistAdapter(Context context, ArrayList artists, FooterClickListener footerClickListener, Function1 select) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(artists, "list");
        Intrinsics.checkNotNullParameter(select, "select");
        this.context = context;
        this.artists = artists;
        this.callback = footerClickListener;
        this.selectListener = select;
    }

    // Applies the default argument selected by the bit mask: no footer callback.
    public ArtistAdapter(Context context, ArrayList artists, FooterClickListener footerClickListener, Function1 select, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, artists, (defaultsMask & 4) != 0 ? null : footerClickListener, select);
    }

    /**
     * Retry handler: the footer goes back to type 2 before loadMore runs, so the loader is on
     * screen while more data is fetched.
     */
    private static final void onRetryClick(ArtistAdapter artistAdapter, View view) {
        Intrinsics.checkNotNullParameter(artistAdapter, "this$0");
        artistAdapter.setLoadingItem(false);
        FooterClickListener footerClickListener = artistAdapter.callback;
        if (footerClickListener != null) {
            footerClickListener.loadMore();
        }
    }

    /**
     * Matches only the progress footer; a retry footer of type 3 does not match.
     */
    private static final boolean isPlaceholder(Artist artist) {
        Intrinsics.checkNotNullParameter(artist, "it");
        return artist.getType() == 2;
    }
    public final void clearArtists() {
        // Clears the footer too, so a later setLoadingItem needs setFooter(true) first.
        this.artists.clear();
        notifyDataSetChanged();
    }

    // true turns the footer into the retry button, false back into the progress loader.
    public final void setLoadingItem(boolean retry) {
        // Works on whatever entry is last, so the footer must already be there; on an empty list
        // the index is -1 and get throws IndexOutOfBoundsException, and with 21 entries only row
        // 20 is redrawn.
        int lastIndex = this.artists.size() - 1;
        ((Artist) this.artists.get(lastIndex)).setType(retry ? 3 : 2);
        notifyItemChanged(lastIndex);
    }

    public final void setFooter(boolean show) {
        if (show) {
            // Appends a blank Artist built with type 2, so it renders as the loader row.
            this.artists.add(new Artist(0, 0, "", 0L, false, 0, 0L, 0L, "", "", "", false, 2));
            notifyItemInserted(this.artists.size() - 1);
        } else {
            // Removes whatever entry is last without checking its type, so call this only while
            // the footer is in place.
            ArrayList arrayList = this.artists;
            arrayList.remove(arrayList.size() - 1);
            // After removal the size equals the removed index: with 11 entries, index 10 goes and
            // the size becomes 10, which is the position reported.
            notifyItemRemoved(this.artists.size());
        }
    }

    public final void setArtists(List list) {
        Intrinsics.checkNotNullParameter(list, "data");
        // Drop the loading footer before appending the new data.
        this.artists.removeIf(element -> isPlaceholder((Artist) element));
        // New data goes after the remaining entries; a full refresh is used because the removal
        // and the append can shift many positions at once.
        this.artists.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return this.artists.size();
    }
    // 2 = progress footer, 3 = retry footer, 0 = regular artist.
    @Override
    public int getItemViewType(int position) {
        // Any type other than 2 or 3 falls through to 0, so every regular entry renders as an
        // artist row.
        int postType = ((Artist) this.artists.get(position)).getType();
        if (postType != 2) {
            if (postType != 3) {
                return 0;
            }
            return 3;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The retry click listener is set on every bind because a recycled holder may have been
        // bound before.
        int viewType = getItemViewType(position);
        if (viewType != 0) {
            if (viewType != 2) {
                if (viewType == 3) {
                    ((BindingViewHolder) holder).getBinding().fab.setOnClickListener(view -> onRetryClick(this, view));
                    return;
                }
                return;
            }
            ((LoaderViewHolder) holder).getBinding();
            return;
        }
        if (this.callback == null) {
            // Both branches bind the entry with the holder's own view context.
            ArtistViewHolder artistViewHolder = (ArtistViewHolder) holder;
            Context context = holder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            Object obj = this.artists.get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            artistViewHolder.bind(context, (Artist) obj);
            return;
        }
        ArtistViewHolder artistGridViewHolder = (ArtistViewHolder) holder;
        Context context2 = holder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        Object obj2 = this.artists.get(position);
        Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
        artistGridViewHolder.bind(context2, (Artist) obj2);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder artistViewHolder;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Type 2 gets the progress layout, 0 an ArtistViewHolder with the select callback, and any
        // other type (in practice 3) the button layout; inflating with attachToRoot false leaves
        // the attaching to RecyclerView.
        if (viewType != 0) {
            if (viewType != 2) {
                FabLayoutBinding inflate = FabLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                artistViewHolder = new BindingViewHolder(inflate);
            } else {
                ProgressLayoutBinding inflate2 = ProgressLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
                artistViewHolder = new LoaderViewHolder(inflate2);
            }
        } else if (this.callback == null) {
            LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
            Intrinsics.checkNotNullExpressionValue(from, "from(...)");
            artistViewHolder = new ArtistViewHolder(from, viewGroup, selectListener);
        } else {
            LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
            Intrinsics.checkNotNullExpressionValue(from, "from(...)");
            artistViewHolder = new ArtistViewHolder(from, viewGroup, this.selectListener);
        }
        return artistViewHolder;
    }

}
