package app.content;

import androidx.appcompat.app.AlertDialog;

import com.Zenrezo.MuzixPuzix.fragment.SongFragment;

public abstract class SongFragmentSetters {

    /**
     * Stores the given AlertDialog in SongFragment.progressDialog, which must stay publicly writable.
     */
    public static void setActionBar(SongFragment fragment, AlertDialog progressDialog) {
        fragment.progressDialog = progressDialog;
    }
}
