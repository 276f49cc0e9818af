/*
 * Two independent static setters store a Preferences object in pref and a Splash in splash on a
 * SplashActivity.
 */
package injector;

import com.Zenrezo.MuzixPuzix.activity.SplashActivity;
import com.Zenrezo.MuzixPuzix.model.Splash;

import app.common.Preferences;

public abstract class SplashFieldInjector {
    public static void injectService(SplashActivity instance, Preferences obj) {
        instance.pref = obj;
    }

    public static void injectSplash(SplashActivity instance, Splash obj) {
        instance.splash = obj;
    }
}
