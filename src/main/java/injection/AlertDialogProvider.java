package injection;

import android.content.Context;

public abstract class AlertDialogProvider implements f5.d_2 {
    /**
     * Static factory; the factory's dialog passes through f5.c_2.c.
     */
    public static androidx.appcompat.app.b_2 provideAlertDialog(AlertDialogFactory alertDialogFactory, Context context) {
        return (androidx.appcompat.app.b_2) f5.c_2.c(alertDialogFactory.createAlertDialog(context));
    }
}
