/*
 * Static helper that stores the given NotificationManager straight into the push receiver's field.
 * It does no checks and overwrites any earlier value.
 */
package messaging;

import android.app.NotificationManager;

import com.Zenrezo.MuzixPuzix.receiver.FirebaseMessagingReceiver;

/**
 * Writes the push receiver's injected field.
 */
public abstract class FirebaseReceiverInjector {
    public static void injectNotificationManager(FirebaseMessagingReceiver instance, NotificationManager notificationManager) {
        instance.notificationManager = notificationManager;
    }
}
