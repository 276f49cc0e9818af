/*
 * Declares the entry point that injects an AdvertiseDialogFragment's dependencies.
 */
package app.content;

import com.Zenrezo.MuzixPuzix.fragment.AdvertiseDialogFragment;

public interface AdvertiseDialogFragmentInjector {

    abstract void inject(AdvertiseDialogFragment fragment);
}
