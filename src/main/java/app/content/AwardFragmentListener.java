/*
 * Declares one inject method that takes a MyAwardFragment.
 */
package app.content;

import com.Zenrezo.MuzixPuzix.fragment.MyAwardFragment;

public interface AwardFragmentListener {
    void inject(MyAwardFragment awardFragment);
}
