/*
 * Static setters that write each dependency straight into a field of the playback service: the
 * splash data, the ExoPlayer, the repository and the user. Each one overwrites its field with no
 * null check, so a second call leaves the last value.
 */
package playback;

import androidx.media3.exoplayer.ExoPlayer;

import com.Zenrezo.MuzixPuzix.model.Splash;
import com.Zenrezo.MuzixPuzix.model.UserAction;
import com.Zenrezo.MuzixPuzix.service.MediaPlaybackService;

import app.data.MuzixRepository;

/**
 * Writes the playback service's injected fields.
 */
public abstract class MediaPlaybackServiceInjector {
    public static void injectSplash(MediaPlaybackService instance, Splash splash) {
        instance.splash = splash;
    }

    public static void injectPlayer(MediaPlaybackService instance, ExoPlayer player) {
        instance.exoPlayer = player;
    }

    public static void injectRepository(MediaPlaybackService instance, MuzixRepository repository) {
        instance.repository = repository;
    }

    public static void injectUserAction(MediaPlaybackService instance, UserAction userAction) {
        instance.myUser = userAction;
    }
}
