package injection;

import android.app.Application;

import app.common.Preferences;

public abstract class SoundProvider implements f5.d_2 {
    /**
     * Static factory delegating to AppComponent, result passed through f5.c_2.c.
     */
    public static Preferences provideSound(AppComponent appComponent, Application application) {
        return (Preferences) f5.c_2.c(appComponent.provideSound(application));
    }
}
