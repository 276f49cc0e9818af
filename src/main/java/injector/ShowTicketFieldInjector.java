/*
 * Stores a given AlertDialog directly in a ShowTicketActivity's progressDialog field, unchecked.
 */
package injector;

import com.Zenrezo.MuzixPuzix.activity.ShowTicketActivity;

public abstract class ShowTicketFieldInjector {
    public static void injectDialog(ShowTicketActivity instance, androidx.appcompat.app.AlertDialog obj) {
        instance.progressDialog = obj;
    }
}
