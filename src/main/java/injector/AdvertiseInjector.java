package injector;

import com.Zenrezo.MuzixPuzix.activity.AdvertiseActivity;

/**
 * Declares one method, inject, taking an AdvertiseActivity and returning nothing.
 */
public interface AdvertiseInjector {
    void inject(AdvertiseActivity instance);
}
