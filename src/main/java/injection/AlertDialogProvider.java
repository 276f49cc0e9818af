/*
 * Static provider that asks the factory for a dialog and passes the result through Dagger's
 * non-null check for provided values.
 */
package injection;

import android.content.Context;

public abstract class AlertDialogProvider implements dagger.internal.Factory {
    public static androidx.appcompat.app.AlertDialog provideAlertDialog(AlertDialogFactory alertDialogFactory, Context context) {
        return (androidx.appcompat.app.AlertDialog) dagger.internal.Preconditions.checkNotNullFromProvides(alertDialogFactory.createAlertDialog(context));
    }
}
