/*
 * Declares the entry point that injects a SocialDialogFragment's dependencies.
 */
package app.content;

import com.Zenrezo.MuzixPuzix.fragment.SocialDialogFragment;

public interface SocialDialogFragmentInjector {

    abstract void inject(SocialDialogFragment dialog);
}
