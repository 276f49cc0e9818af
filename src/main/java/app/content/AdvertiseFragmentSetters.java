/*
 * Static setters that write an ExoPlayer and a Splash directly into an AdvertiseDialogFragment's
 * fields, with no checks or copying.
 */
package app.content;

import androidx.media3.exoplayer.ExoPlayer;

import com.Zenrezo.MuzixPuzix.fragment.AdvertiseDialogFragment;
import com.Zenrezo.MuzixPuzix.model.Splash;

public abstract class AdvertiseFragmentSetters {

    public static void setPlayer(AdvertiseDialogFragment fragment, ExoPlayer player) {
        fragment.exoPlayer = player;
    }

    public static void setSplash(AdvertiseDialogFragment fragment, Splash splash) {
        fragment.splash = splash;
    }
}
