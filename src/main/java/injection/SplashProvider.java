/*
 * Static provider returning AppModule's Splash instance after Dagger's check that it is not null.
 */
package injection;

import com.Zenrezo.MuzixPuzix.model.Splash;

public abstract class SplashProvider implements dagger.internal.Factory {
    public static Splash provideSplash(AppModule appComponent) {
        return (Splash) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.provideSplash());
    }
}
