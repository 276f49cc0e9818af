/*
 * Two independent static setters store a given AlertDialog in progressDialog and a Splash in
 * splash on a VerificationActivity.
 */
package injector;

import com.Zenrezo.MuzixPuzix.activity.VerificationActivity;
import com.Zenrezo.MuzixPuzix.model.Splash;

public abstract class VerificationFieldInjector {
    public static void injectDialog(VerificationActivity instance, androidx.appcompat.app.AlertDialog obj) {
        instance.progressDialog = obj;
    }

    public static void injectSplash(VerificationActivity instance, Splash obj) {
        instance.splash = obj;
    }
}
