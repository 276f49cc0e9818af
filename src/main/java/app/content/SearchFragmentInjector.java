/*
 * Declares the entry point that injects a SearchFragment's dependencies.
 */
package app.content;

import com.Zenrezo.MuzixPuzix.fragment.SearchFragment;

public interface SearchFragmentInjector {

    abstract void inject(SearchFragment fragment);
}
