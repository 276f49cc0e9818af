package app.content;

import androidx.appcompat.app.b_2;

import com.Zenrezo.MuzixPuzix.fragment.SongFragment;

public abstract class SongFragmentSetters {

    /**
     * Stores the given b_2 in SongFragment.progressDialog, which must stay publicly writable.
     */
    public static void setActionBar(SongFragment fragment, b_2 progressDialog) {
        fragment.progressDialog = progressDialog;
    }
}
