/*
 * Static provider delegating to AppModule for the application's NotificationManager, with Dagger's
 * non-null check applied before the result is cast.
 */
package injection;

import android.app.Application;
import android.app.NotificationManager;

public abstract class NotificationManagerProvider implements dagger.internal.Factory {
    public static NotificationManager provideNotificationManager(AppModule appComponent, Application application) {
        return (NotificationManager) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.provideNotificationManager(application));
    }
}
