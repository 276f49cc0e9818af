/*
 * Declares the entry point that injects a HomeFragment's dependencies.
 */
package app.content;

import com.Zenrezo.MuzixPuzix.fragment.HomeFragment;

public interface HomeFragmentInjector {

    abstract void inject(HomeFragment fragment);
}
