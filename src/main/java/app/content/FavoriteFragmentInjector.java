/*
 * Declares a single inject method that supplies dependencies to a FavoriteFragment.
 */
package app.content;

import com.Zenrezo.MuzixPuzix.fragment.FavoriteFragment;

public interface FavoriteFragmentInjector {
   void inject(FavoriteFragment fragment);
}
