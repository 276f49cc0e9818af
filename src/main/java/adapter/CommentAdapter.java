/*
 * Displays comments from a caller-supplied list in a RecyclerView, with each comment's type field
 * selecting the row: 2 is a loading spinner, 3 a retry button, anything else a comment. The
 * footer's type is changed in place rather than replaced with a new object. Paging runs
 * toggleLoader(true) to add a spinner, addComments to swap it for the next page, and
 * setLoading(true) to show retry. A retry tap reverts to the spinner and calls loadMore.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Zenrezo.MuzixPuzix.model.Comment;

import app.databinding.FabLayoutBinding;
import app.databinding.ProgressLayoutBinding;

import app.holder.BindingViewHolder;
import app.holder.CommentViewHolder;
import app.holder.LoaderViewHolder;

import listener.FooterClickListener;


import java.util.ArrayList;
import java.util.List;

public final class CommentAdapter extends RecyclerView.Adapter {

    private final ArrayList<Comment> comments;
    private final FooterClickListener retryListener;

    public CommentAdapter(Context context, ArrayList<Comment> list, FooterClickListener listener) {
        // The given list is kept by reference, so the caller and this adapter share one list and
        // both see every change made here.
        this.comments = list;
        this.retryListener = listener;
    }


    // true turns the footer into the retry item (type 3), false into the loading item (type 2)
    public final void setLoading(boolean b) {
        int position = comments.size() - 1;
        // The list must be non-empty, because get(-1) throws. The last comment's own type is
        // changed, so whatever item is last becomes the footer.
        Comment comment = comments.get(position);
        comment.setType(b ? 3 : 2);
        notifyItemChanged(position);
    }

    public final void toggleLoader(boolean b) {
        if (b) {
            comments.add(new Comment(0L, "", "", "", 2));
            notifyItemInserted(comments.size() - 1);
        } else {
            // Removes the last item whatever its type, and throws on an empty list.
            comments.remove(comments.size() - 1);
            notifyItemRemoved(comments.size());
        }
    }


    public final void addComments(List<Comment> list) {
        // drop the loading footer before appending the new page
        comments.removeIf(it -> ((Comment) it).getType() == 2);
        comments.addAll(list);
        notifyDataSetChanged();
    }


    private static void onRetryClicked(CommentAdapter adapter, View view) {
        adapter.setLoading(false);
        FooterClickListener listener = adapter.retryListener;
        if (listener != null) {
            listener.loadMore();
        }
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type = comments.get(position).getType();
        switch (type){
            case 2: return 2;
            case 3: return 3;
        }
        // Any type besides 2 and 3 is a plain comment row.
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
                ((CommentViewHolder) holder).bind(comments.get(position));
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
                return new CommentViewHolder(layoutInflater, parent);
            }
            // Covers type 3, the only other value getItemViewType can return.
            default: {
                FabLayoutBinding binding = FabLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new BindingViewHolder(binding);
            }
        }
    }
}
