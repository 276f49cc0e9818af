/*
 * Displays followers from a caller-supplied list with a paging footer whose kind follows the
 * item's type: 2 shows a spinner, 3 a retry button, and any other value a follower row.
 * toggleLoader appends or drops the footer, setLoading switches its type in place, and
 * addFollowers strips spinners before appending a page. removeFollower deletes one row by id with
 * a targeted notification. A retry tap reverts the footer to a spinner before calling loadMore.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Zenrezo.MuzixPuzix.model.Follower;

import app.databinding.FabLayoutBinding;
import app.databinding.ProgressLayoutBinding;

import app.holder.BindingViewHolder;
import app.holder.FollowerViewHolder;
import app.holder.LoaderViewHolder;

import kotlin.jvm.functions.Function2;

import listener.FooterClickListener;


import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class FollowerAdapter extends RecyclerView.Adapter {

    private ArrayList<Follower> followers;
    private final FooterClickListener retryListener;
    private final Function2 selectListener;
    private final Context context;

    public FollowerAdapter(Context context, ArrayList<Follower> list, FooterClickListener listener, Function2 selectListener) {
        this.context = context;
        // Held by reference, so every method here changes the caller's list directly.
        this.followers = list;
        this.retryListener = listener;
        this.selectListener = selectListener;
    }



    // removes the last follower with the given id, if any
    public final void removeFollower(int followerId) {
        // Starting the iterator at size() makes the scan run from the end, so the last follower
        // with a matching id is the one removed.
        ListIterator<Follower> iterator = this.followers.listIterator(this.followers.size());

        int index;
        while (true) {
            if (!iterator.hasPrevious()) {
                index = -1;
                break;
            }
            if (iterator.previous().getId() == followerId) {
                // After previous(), nextIndex() is the index of the element just returned. In a
                // 3-item list with a match at index 1, the first step returns index 2, the second
                // returns index 1, and nextIndex() gives 1.
                index = iterator.nextIndex();
                break;
            }
        }

        // An empty list or an id with no match leaves index at -1 and changes nothing.
        if (index > -1) {
            followers.remove(index);
            notifyItemRemoved(index);
        }
    }

    // true turns the footer into the retry item (type 3), false into the loading item (type 2)
    public final void setLoading(boolean b) {
        int position = followers.size() - 1;
        // Fails on an empty list, because position is -1.
        Follower container = followers.get(position);
        container.setType(b ? 3 : 2);
        notifyItemChanged(position);
    }

    public final void toggleLoader(boolean b) {
        if (b) {
            followers.add(new Follower(0, "", "", "", 0L, 2));
            notifyItemInserted(followers.size() - 1);
        } else {
            // Drops the last item regardless of its type; on an empty list remove(-1) throws.
            followers.remove(followers.size() - 1);
            // size() after removal is the old last index, the position that vanished.
            notifyItemRemoved(followers.size());
        }
    }


    public final void addFollowers(List<Follower> list) {
        // drop the loading footer before appending the new page
        followers.removeIf(it -> ((Follower) it).getType() == 2);
        followers.addAll(list);
        notifyDataSetChanged();
    }


    private static void onRetryClicked(FollowerAdapter adapter, View view) {
        // The footer shows a spinner before loadMore runs, so progress is visible during the
        // reload.
        adapter.setLoading(false);
        FooterClickListener listener = adapter.retryListener;
        if (listener != null) {
            listener.loadMore();
        }
    }


    @Override
    public int getItemCount() {
        return followers.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type = followers.get(position).getType();
        switch (type){
            case 2: return 2;
            case 3: return 3;
        }
        return 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 2: {
                ((LoaderViewHolder) holder).bind();
                break;
            }
            case 0: {
                Context context = holder.itemView.getContext();
                ((FollowerViewHolder) holder).bind(context, followers.get(position));
                break;
            }
            case 3: {
                ((BindingViewHolder) holder).getBinding().fab.setOnClickListener(view -> onRetryClicked(this, view));
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2: {
                ProgressLayoutBinding binding = ProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new LoaderViewHolder(binding);
            }
            case 0: {
                LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
                Function2 linkSelectListener = this.selectListener;
                // Every follower row shares the one two-argument callback given to the
                // constructor.
                return new FollowerViewHolder(layoutInflater, parent, linkSelectListener);
            }
            default: {
                FabLayoutBinding binding = FabLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new BindingViewHolder(binding);
            }
        }
    }
}
