/*
 * Stores a given Splash object directly in an AboutUsActivity's splash field, unchecked.
 */
package injector;

import com.Zenrezo.MuzixPuzix.activity.AboutUsActivity;
import com.Zenrezo.MuzixPuzix.model.Splash;

public abstract class AboutUsFieldInjector {
    public static void injectSplash(AboutUsActivity instance, Splash obj) {
        instance.splash = obj;
    }
}
