/*
 * Lists download links. Every row holder shares one ExoPlayer and one selection callback, both
 * passed in at construction. releasePlayer stops that shared player, drops its queued media and
 * rebinds all rows.
 */
package adapter;

import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import com.Zenrezo.MuzixPuzix.model.DownloadLink;

import app.holder.DownloadViewHolder;

import java.util.List;

public final class DownloadAdapter extends RecyclerView.Adapter {

    /**
     * Stored by reference, so the row count follows the caller's list.
     */
    private final List<DownloadLink> links;
    private final ExoPlayer player;
    private final Function1 selectListener;

    public DownloadAdapter(List<DownloadLink> list, ExoPlayer exoPlayer, Function1 listener) {
        this.links = list;
        this.player = exoPlayer;
        this.selectListener = listener;
    }


    public final void releasePlayer() {
        player.stop();
        player.clearMediaItems();
        // Each visible holder is bound again after playback stops and the media queue is emptied.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return links.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DownloadViewHolder viewHolder = (DownloadViewHolder) holder;
        DownloadAdapter adapter = this;
        viewHolder.bind(adapter, links.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ExoPlayer exoPlayer = this.player;
        Function1 function1 = this.selectListener;
        return new DownloadViewHolder(layoutInflater, parent, exoPlayer, function1);
    }
}
