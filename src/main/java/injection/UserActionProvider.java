/*
 * Static provider building the UserAction from Preferences through AppModule; the result passes
 * Dagger's non-null check before the cast.
 */
package injection;

import com.Zenrezo.MuzixPuzix.model.UserAction;

import app.common.Preferences;

public abstract class UserActionProvider implements dagger.internal.Factory {
    public static UserAction provideUserAction(AppModule appComponent, Preferences preferences) {
        return (UserAction) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.provideUserAction(preferences));
    }
}
