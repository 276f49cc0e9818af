/*
 * Writes a NotificationManager into an App's notificationManager field from code outside that
 * class.
 */
package app.di;

import android.app.NotificationManager;

import com.Zenrezo.MuzixPuzix.App;

public abstract class AppNotificationHolder {

    public static void setNotificationManager(App instance, NotificationManager notificationManager) {
        instance.notificationManager = notificationManager;
    }

}
