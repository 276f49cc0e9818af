package injector;

import com.Zenrezo.MuzixPuzix.activity.VerificationActivity;

/**
 * Declares one method, inject, taking a VerificationActivity and returning nothing.
 */
public interface VerificationInjector {
    void inject(VerificationActivity instance);
}
