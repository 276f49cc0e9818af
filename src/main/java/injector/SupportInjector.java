package injector;

import com.Zenrezo.MuzixPuzix.activity.SupportActivity;

/**
 * Declares one method, inject, taking a SupportActivity and returning nothing.
 */
public interface SupportInjector {
    void inject(SupportActivity instance);
}
