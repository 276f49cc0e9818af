/*
 * Static setters that write Media3 audio attributes, a media source factory and an AlertDialog
 * directly into an InviteFragment's fields. Each one only assigns the value, so the fields must be
 * accessible from this package.
 */
package app.content;

import androidx.media3.exoplayer.source.MediaSource;

import androidx.appcompat.app.AlertDialog;

import com.Zenrezo.MuzixPuzix.fragment.InviteFragment;

public abstract class InviteFragmentSetters {

    public static void setFirstCallback(InviteFragment fragment, androidx.media3.common.AudioAttributes audioAttributes) {
        fragment.audioAttributes = audioAttributes;
    }

    public static void setSecondCallback(InviteFragment fragment, MediaSource.Factory mediaSourceFactory) {
        fragment.mediaSourceFactory = mediaSourceFactory;
    }

    public static void setActionBar(InviteFragment fragment, AlertDialog dialog) {
        fragment.dialog = dialog;
    }
}
