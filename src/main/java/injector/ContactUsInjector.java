package injector;

import com.Zenrezo.MuzixPuzix.activity.ContactUsActivity;

/**
 * Declares one method, inject, taking a ContactUsActivity and returning nothing.
 */
public interface ContactUsInjector {
    void inject(ContactUsActivity instance);
}
