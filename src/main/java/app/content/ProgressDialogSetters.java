package app.content;

import androidx.appcompat.app.b_2;

/**
 * Assigns the dialog that getProgressDialog returns; it must run before a rename result arrives.
 */
public abstract class ProgressDialogSetters {
    public static void setProgressDialog(PlaylistEditFragment $this$setProgressDialog, b_2 alertDialog) {
        $this$setProgressDialog.progressDialog = alertDialog;
    }
}
