/*
 * Static helpers that assign the user, preferences and splash fields of a BaseBindingFragment;
 * getMyUser and getSplash throw until the matching setter has run.
 */
package app.content;

import app.common.Preferences;
import com.Zenrezo.MuzixPuzix.model.Splash;
import com.Zenrezo.MuzixPuzix.model.UserAction;

public abstract class BaseBindingFragmentSetters {
    public static void setUserAction(BaseBindingFragment $this$setMyUser, UserAction userAction) {
        $this$setMyUser.myUser = userAction;
    }

    public static void setPreferences(BaseBindingFragment $this$setViewState, Preferences preferences) {
        $this$setViewState.viewState = preferences;
    }

    public static void setSplash(BaseBindingFragment $this$setSplash, Splash splash) {
        $this$setSplash.splash = splash;
    }
}
