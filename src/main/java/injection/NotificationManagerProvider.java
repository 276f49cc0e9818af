package injection;

import android.app.Application;
import android.app.NotificationManager;

public abstract class NotificationManagerProvider implements f5.d_2 {
    /**
     * Static factory delegating to AppComponent; its result passes through f5.c_2.c.
     */
    public static NotificationManager provideNotificationManager(AppComponent appComponent, Application application) {
        return (NotificationManager) f5.c_2.c(appComponent.provideNotificationManager(application));
    }
}
