/*
 * Static setters that place an ExoPlayer, a ListenableFuture and a Splash into a MainActivity's
 * exoPlayer, mediaControllerFuture and splash fields. The future is accepted as a raw type, so its
 * result type is not checked here.
 */
package injector;

import androidx.media3.exoplayer.ExoPlayer;

import com.Zenrezo.MuzixPuzix.activity.MainActivity;
import com.Zenrezo.MuzixPuzix.model.Splash;
import com.google.common.util.concurrent.ListenableFuture;

public abstract class MainFieldInjector {
    public static void injectPlayer(MainActivity instance, ExoPlayer obj) {
        instance.exoPlayer = obj;
    }

    public static void injectFuture(MainActivity instance, ListenableFuture obj) {
        instance.mediaControllerFuture = obj;
    }

    public static void injectSplash(MainActivity instance, Splash obj) {
        instance.splash = obj;
    }
}
