/*
 * Static provider delegating to AppModule for the application's AudioManager, then applying
 * Dagger's non-null check before the cast.
 */
package injection;

import android.app.Application;
import android.media.AudioManager;

public abstract class AudioManagerProvider implements dagger.internal.Factory {
    public static AudioManager provideAudioManager(AppModule appComponent, Application application) {
        return (AudioManager) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.provideAudioManager(application));
    }
}
