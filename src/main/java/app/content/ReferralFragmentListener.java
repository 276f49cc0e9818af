/*
 * Declares one inject method that takes a MyReferralFragment.
 */
package app.content;

import com.Zenrezo.MuzixPuzix.fragment.MyReferralFragment;

public interface ReferralFragmentListener {
    void inject(MyReferralFragment referralFragment);
}
