/*
 * Static setters that store a PaymentManager in payment, an AlertDialog in progressDialog and a
 * Splash in splash on a PlanActivity. Each one is independent, and none checks its argument.
 */
package injector;

import com.Zenrezo.MuzixPuzix.activity.PlanActivity;
import com.Zenrezo.MuzixPuzix.model.Splash;

import payment.PaymentManager;

public abstract class PlanFieldInjector {
    public static void injectService(PlanActivity instance, PaymentManager obj) {
        instance.payment = obj;
    }

    public static void injectDialog(PlanActivity instance, androidx.appcompat.app.AlertDialog obj) {
        instance.progressDialog = obj;
    }

    public static void injectSplash(PlanActivity instance, Splash obj) {
        instance.splash = obj;
    }
}
