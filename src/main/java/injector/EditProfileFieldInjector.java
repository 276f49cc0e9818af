/*
 * Stores a given AlertDialog directly in an EditProfileActivity's progressDialog field, unchecked.
 */
package injector;

import com.Zenrezo.MuzixPuzix.activity.EditProfileActivity;

public abstract class EditProfileFieldInjector {
    public static void injectDialog(EditProfileActivity instance, androidx.appcompat.app.AlertDialog obj) {
        instance.progressDialog = obj;
    }
}
