/*
 * Assigns the progress dialog that getProgressDialog in PlaylistEditFragment requires.
 */
package app.content;

import androidx.appcompat.app.AlertDialog;

public abstract class ProgressDialogSetters {
    public static void setProgressDialog(PlaylistEditFragment $this$setProgressDialog, AlertDialog alertDialog) {
        $this$setProgressDialog.progressDialog = alertDialog;
    }
}
