package app.content;

import mediasource.MediaSources;

import androidx.appcompat.app.b_2;

import com.Zenrezo.MuzixPuzix.fragment.InviteFragment;

public abstract class InviteFragmentSetters {

    /**
     * Each method writes one InviteFragment field directly: audioAttributes, mediaSourceFactory or
     * dialog. Those fields must stay public.
     */
    public static void setFirstCallback(InviteFragment fragment, p0.c_2 audioAttributes) {
        fragment.audioAttributes = audioAttributes;
    }

    public static void setSecondCallback(InviteFragment fragment, MediaSources.Factory mediaSourceFactory) {
        fragment.mediaSourceFactory = mediaSourceFactory;
    }

    public static void setActionBar(InviteFragment fragment, b_2 dialog) {
        fragment.dialog = dialog;
    }
}
