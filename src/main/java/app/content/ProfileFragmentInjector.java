/*
 * Declares the entry point that injects a ProfileFragment's dependencies.
 */
package app.content;

import com.Zenrezo.MuzixPuzix.fragment.ProfileFragment;

public interface ProfileFragmentInjector {

    abstract void inject(ProfileFragment fragment);
}
