package injection;

import com.Zenrezo.MuzixPuzix.model.UserAction;

import app.common.Preferences;

public abstract class UserActionProvider implements f5.d_2 {
    /**
     * Static factory delegating to AppComponent, result passed through f5.c_2.c.
     */
    public static UserAction provideUserAction(AppComponent appComponent, Preferences preferences) {
        return (UserAction) f5.c_2.c(appComponent.provideUserAction(preferences));
    }
}
