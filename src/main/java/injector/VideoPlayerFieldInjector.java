/*
 * Stores an AudioAttributes object in a VideoPlayerActivity's audioAttributes field, through the
 * method named injectPlayer.
 */
package injector;

import com.Zenrezo.MuzixPuzix.activity.VideoPlayerActivity;

import androidx.media3.common.AudioAttributes;

public abstract class VideoPlayerFieldInjector {
    public static void injectPlayer(VideoPlayerActivity instance, AudioAttributes obj) {
        instance.audioAttributes = obj;
    }
}
