/*
 * Declares one inject method that takes a SubPlaylistFragment.
 */
package app.content;

import com.Zenrezo.MuzixPuzix.fragment.SubPlaylistFragment;

public interface SubPlaylistListener {
    void inject(SubPlaylistFragment subPlaylistFragment);
}
