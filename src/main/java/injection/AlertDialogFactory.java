/*
 * Builds a Material alert dialog from the given context that shows the loading_dialog layout and
 * cannot be cancelled; a null context fails the Kotlin null check first.
 */
package injection;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

public final class AlertDialogFactory {
    public final androidx.appcompat.app.AlertDialog createAlertDialog(Context activityContext) {
        Intrinsics.checkNotNullParameter(activityContext, "context");
        androidx.appcompat.app.AlertDialog dialog = new MaterialAlertDialogBuilder(activityContext).setView(com.Zenrezo.MuzixPuzix.R.layout.loading_dialog).setCancelable(false).create();
        Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
        return dialog;
    }
}
