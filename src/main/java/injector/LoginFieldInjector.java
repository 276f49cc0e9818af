/*
 * Two independent static setters store a given AlertDialog in progressDialog and a Splash in
 * splash on a LoginActivity.
 */
package injector;

import com.Zenrezo.MuzixPuzix.activity.LoginActivity;
import com.Zenrezo.MuzixPuzix.model.Splash;

public abstract class LoginFieldInjector {
    public static void injectDialog(LoginActivity instance, androidx.appcompat.app.AlertDialog obj) {
        instance.progressDialog = obj;
    }

    public static void injectSplash(LoginActivity instance, Splash obj) {
        instance.splash = obj;
    }
}
