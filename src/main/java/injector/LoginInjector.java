package injector;

import com.Zenrezo.MuzixPuzix.activity.LoginActivity;

/**
 * Declares one method, inject, taking a LoginActivity and returning nothing.
 */
public interface LoginInjector {
    void inject(LoginActivity instance);
}
