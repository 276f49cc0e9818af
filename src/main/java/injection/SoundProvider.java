/*
 * Static provider that has AppModule build a Preferences object from the application; Dagger
 * checks the result is not null.
 */
package injection;

import android.app.Application;

import app.common.Preferences;

public abstract class SoundProvider implements dagger.internal.Factory {
    public static Preferences provideSound(AppModule appComponent, Application application) {
        return (Preferences) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.provideSound(application));
    }
}
