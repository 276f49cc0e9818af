/*
 * Declares a single inject method that supplies dependencies to a FollowerFragment.
 */
package app.content;

import com.Zenrezo.MuzixPuzix.fragment.FollowerFragment;

public interface FollowerFragmentInjector {
   void inject(FollowerFragment fragment);
}
