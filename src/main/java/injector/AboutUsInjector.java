package injector;

import com.Zenrezo.MuzixPuzix.activity.AboutUsActivity;

/**
 * Declares one method, inject, taking an AboutUsActivity and returning nothing.
 */
public interface AboutUsInjector {
    void inject(AboutUsActivity instance);
}
