package injector;

import com.Zenrezo.MuzixPuzix.activity.PushNotificationActivity;

/**
 * Declares one method, inject, taking a PushNotificationActivity and returning nothing.
 */
public interface PushNotificationInjector {
    void inject(PushNotificationActivity instance);
}
