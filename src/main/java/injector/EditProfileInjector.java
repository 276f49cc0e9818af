package injector;

import com.Zenrezo.MuzixPuzix.activity.EditProfileActivity;

/**
 * Declares one method, inject, taking an EditProfileActivity and returning nothing.
 */
public interface EditProfileInjector {
    void inject(EditProfileActivity instance);
}
