/*
 * Stores a given Splash object directly in a ContactUsActivity's splash field, unchecked.
 */
package injector;

import com.Zenrezo.MuzixPuzix.activity.ContactUsActivity;
import com.Zenrezo.MuzixPuzix.model.Splash;

public abstract class ContactUsFieldInjector {
    public static void injectSplash(ContactUsActivity instance, Splash obj) {
        instance.splash = obj;
    }
}
