/*
 * Declares a single inject method that supplies dependencies to a PlaylistFragment.
 */
package app.content;

import com.Zenrezo.MuzixPuzix.fragment.PlaylistFragment;

public interface PlaylistFragmentInjector {
   void inject(PlaylistFragment fragment);
}
