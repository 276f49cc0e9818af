package injection;

import android.app.Application;
import android.media.AudioManager;

public abstract class AudioManagerProvider implements f5.d_2 {
    /**
     * Static factory delegating to AppComponent, result passed through f5.c_2.c.
     */
    public static AudioManager provideAudioManager(AppComponent appComponent, Application application) {
        return (AudioManager) f5.c_2.c(appComponent.provideAudioManager(application));
    }
}
