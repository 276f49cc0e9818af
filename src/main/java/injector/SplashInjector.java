package injector;

import com.Zenrezo.MuzixPuzix.activity.SplashActivity;

/**
 * Declares one method, inject, taking a SplashActivity and returning nothing.
 */
public interface SplashInjector {
    void inject(SplashActivity instance);
}
