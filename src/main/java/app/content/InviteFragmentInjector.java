/*
 * Declares the entry point that injects an InviteFragment's dependencies.
 */
package app.content;

import com.Zenrezo.MuzixPuzix.fragment.InviteFragment;

public interface InviteFragmentInjector {

    abstract void inject(InviteFragment fragment);
}
