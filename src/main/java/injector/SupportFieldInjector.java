/*
 * Stores a given Splash object directly in a SupportActivity's splash field, unchecked.
 */
package injector;

import com.Zenrezo.MuzixPuzix.activity.SupportActivity;
import com.Zenrezo.MuzixPuzix.model.Splash;

public abstract class SupportFieldInjector {
    public static void injectSplash(SupportActivity instance, Splash obj) {
        instance.splash = obj;
    }
}
