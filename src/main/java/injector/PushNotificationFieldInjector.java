/*
 * Stores a given NotificationManager directly in a PushNotificationActivity's notificationManager
 * field, without checking it.
 */
package injector;

import android.app.NotificationManager;

import com.Zenrezo.MuzixPuzix.activity.PushNotificationActivity;

public abstract class PushNotificationFieldInjector {
    public static void injectManager(PushNotificationActivity instance, NotificationManager obj) {
        instance.notificationManager = obj;
    }
}
