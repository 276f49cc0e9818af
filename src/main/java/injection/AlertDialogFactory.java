package injection;

import android.content.Context;

public final class AlertDialogFactory {
    /**
     * Builds a dialog from the loading_dialog layout, passing false to o().
     */
    public final androidx.appcompat.app.b_2 createAlertDialog(Context activityContext) {
        H5.s_2.f(activityContext, "context");
        androidx.appcompat.app.b_2 dialog = new Y3.b_2(activityContext).y(com.Zenrezo.MuzixPuzix.R.layout.loading_dialog).o(false).create();
        H5.s_2.e(dialog, "create(...)");
        return dialog;
    }
}
