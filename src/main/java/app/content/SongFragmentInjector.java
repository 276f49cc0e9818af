/*
 * Declares the entry point that injects a SongFragment's dependencies.
 */
package app.content;

import com.Zenrezo.MuzixPuzix.fragment.SongFragment;

public interface SongFragmentInjector {

    abstract void inject(SongFragment fragment);
}
