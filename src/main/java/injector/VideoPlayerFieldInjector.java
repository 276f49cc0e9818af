package injector;

import com.Zenrezo.MuzixPuzix.activity.VideoPlayerActivity;

import p0.c_2;

public abstract class VideoPlayerFieldInjector {
    /**
     * Assigns obj to the audioAttributes field as given.
     */
    public static void injectPlayer(VideoPlayerActivity instance, c_2 obj) {
        instance.audioAttributes = obj;
    }
}
