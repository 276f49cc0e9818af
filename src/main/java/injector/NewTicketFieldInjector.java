/*
 * Two independent static setters store a given AlertDialog in progressDialog and a Splash in
 * splash on a NewTicketActivity.
 */
package injector;

import com.Zenrezo.MuzixPuzix.activity.NewTicketActivity;
import com.Zenrezo.MuzixPuzix.model.Splash;

public abstract class NewTicketFieldInjector {
    public static void injectDialog(NewTicketActivity instance, androidx.appcompat.app.AlertDialog obj) {
        instance.progressDialog = obj;
    }

    public static void injectSplash(NewTicketActivity instance, Splash obj) {
        instance.splash = obj;
    }
}
