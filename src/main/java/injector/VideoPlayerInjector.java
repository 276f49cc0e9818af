package injector;

import com.Zenrezo.MuzixPuzix.activity.VideoPlayerActivity;

/**
 * Declares one method, inject, taking a VideoPlayerActivity and returning nothing.
 */
public interface VideoPlayerInjector {
    void inject(VideoPlayerActivity instance);
}
