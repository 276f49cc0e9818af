/*
 * Stores a given Splash object directly in an AdvertiseActivity's splash field, unchecked.
 */
package injector;

import com.Zenrezo.MuzixPuzix.activity.AdvertiseActivity;
import com.Zenrezo.MuzixPuzix.model.Splash;

public abstract class AdvertiseFieldInjector {
    public static void injectSplash(AdvertiseActivity instance, Splash obj) {
        instance.splash = obj;
    }
}
