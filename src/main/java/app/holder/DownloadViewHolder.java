/*
 * Binds one download row: the singer name, up to three download buttons for the 128, 320 and 720
 * links, and a play button that previews a track through the ExoPlayer shared by the adapter. The
 * play icon comes from comparing the player's current media URI with the model's link. A tap
 * either hands the stop to the adapter or loads the first available link and refreshes every row
 * with notifyDataSetChanged, so each icon is recomputed. Download taps pass the matching link
 * string to the callback.
 */
package app.holder;

import kotlin.jvm.functions.Function1;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import adapter.DownloadAdapter;

import com.Zenrezo.MuzixPuzix.R;
import com.Zenrezo.MuzixPuzix.model.DownloadLink;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.media3.common.MediaItem;

public final class DownloadViewHolder extends RecyclerView.ViewHolder {

    private final ExoPlayer player;
    private final Function1 listener;
    private MaterialTextView singerView;
    private MaterialButton link128Button;
    private MaterialButton link320Button;
    private MaterialButton link720Button;
    private FloatingActionButton playButton;

    public DownloadViewHolder(LayoutInflater inflater, ViewGroup parent, ExoPlayer exoPlayer,Function1 select) {
        super(inflater.inflate(R.layout.list_download, parent, false));
        player = exoPlayer;
        listener = select;

        View findViewById = this.itemView.findViewById(R.id.txt_name_singer);
        this.singerView = (MaterialTextView) findViewById;

        View findViewById2 = this.itemView.findViewById(R.id.btn_download_128);
        this.link128Button = (MaterialButton) findViewById2;

        View findViewById3 = this.itemView.findViewById(R.id.btn_download_320);
        this.link320Button = (MaterialButton) findViewById3;

        View findViewById4 = this.itemView.findViewById(R.id.btn_download_720);
        this.link720Button = (MaterialButton) findViewById4;

        View findViewById5 = this.itemView.findViewById(R.id.btn_play);
        this.playButton = (FloatingActionButton) findViewById5;
    }

    public final void bind(DownloadAdapter adapter, DownloadLink model) {
        this.singerView.setText(model.getSingerName());

        View btn128 = this.link128Button;
        CharSequence link128 = model.getLink128();
        // A button is shown only when its link has text; a null or empty link hides it with GONE,
        // which also removes its space from the row.
        btn128.setVisibility(link128 == null || link128.length() == 0 ? View.GONE : View.VISIBLE);

        View btn320 = this.link320Button;
        CharSequence link320 = model.getLink320();
        btn320.setVisibility(link320 == null || link320.length() == 0 ? View.GONE : View.VISIBLE);

        View btn720 = this.link720Button;
        CharSequence link720 = model.getLink720();
        btn720.setVisibility(link720 == null || link720.length() == 0 ? View.GONE : View.VISIBLE);

        FloatingActionButton fab = this.playButton;

        MediaItem mediaItem = player.getCurrentMediaItem();
        MediaItem.LocalConfiguration localConfig = mediaItem != null ? mediaItem.localConfiguration : null;
        // Each step tolerates null: with no current item or no local configuration, currentUri
        // stays null.
        Uri currentUri = localConfig != null ? localConfig.uri : null;

        // String.valueOf turns a null URI into the text "null", so with nothing loaded the
        // comparison fails for a real link and the play icon shows.
        fab.setImageResource(String.valueOf(currentUri).equals(model.getLink()) ? R.drawable.svg_pause
                : R.drawable.svg_play);

        this.playButton.setOnClickListener(view -> {

            // The player state is read again at tap time, because another row may have started
            // playing after this row was bound.
            MediaItem currentMediaItem = player.getCurrentMediaItem();
            MediaItem.LocalConfiguration currentConfig = currentMediaItem != null ? currentMediaItem.localConfiguration : null;
            Uri uri = currentConfig != null ? currentConfig.uri : null;

            if (String.valueOf(uri).equals(model.getLink())) {
                // Tapping the row whose link is playing hands control to the adapter's
                // releasePlayer instead of pausing here.
                adapter.releasePlayer();
            } else {
                // The link to play is the first non-empty one of 128, 320 and 720. It is written
                // into the model so the check above matches this row afterwards. If all three are
                // empty, the previous link is kept. A null link counts as empty, as in bind.
                if (!TextUtils.isEmpty(model.getLink128())) {
                    model.setLink(model.getLink128());
                } else if (!TextUtils.isEmpty(model.getLink320())) {
                    model.setLink(model.getLink320());
                } else if (!TextUtils.isEmpty(model.getLink720())) {
                    model.setLink(model.getLink720());
                }
                CharSequence link = model.getLink();
                if (link != null && link.length() != 0) {
                    player.setMediaItem(MediaItem.fromUri(model.getLink()));
                    player.prepare();
                    player.play();
                    // Rebinding every row switches the old row back to the play icon and this row
                    // to pause, because each bind compares against the new current URI.
                    adapter.notifyDataSetChanged();
                }
            }
        });

        this.link128Button.setOnClickListener(view -> {
            // Each download button passes its own link string to the callback, and it is visible
            // only when that link has text.
            listener.invoke(model.getLink128());
        });

        this.link320Button.setOnClickListener(view -> {
            listener.invoke(model.getLink320());
        });

        this.link720Button.setOnClickListener(view -> {
            listener.invoke(model.getLink720());
        });
    }
}
