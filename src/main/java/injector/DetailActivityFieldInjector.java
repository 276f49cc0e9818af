/*
 * Static setters that each store one supplied object straight into a DetailActivity field: an
 * ExoPlayer in exoPlayer, an AudioManager in mgr, an AlertDialog in progressDialog and a Splash in
 * splash. No setter checks its argument or depends on another, so they can be called in any order.
 */
package injector;

import android.media.AudioManager;

import androidx.media3.exoplayer.ExoPlayer;

import com.Zenrezo.MuzixPuzix.activity.DetailActivity;
import com.Zenrezo.MuzixPuzix.model.Splash;

public abstract class DetailActivityFieldInjector {
    public static void injectPlayer(DetailActivity instance, ExoPlayer obj) {
        instance.exoPlayer = obj;
    }

    public static void injectAudioManager(DetailActivity instance, AudioManager obj) {
        instance.mgr = obj;
    }

    public static void injectDialog(DetailActivity instance, androidx.appcompat.app.AlertDialog obj) {
        instance.progressDialog = obj;
    }

    public static void injectSplash(DetailActivity instance, Splash obj) {
        instance.splash = obj;
    }
}
