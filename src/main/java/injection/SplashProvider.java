package injection;

import com.Zenrezo.MuzixPuzix.model.Splash;

public abstract class SplashProvider implements f5.d_2 {
    /**
     * Static factory delegating to AppComponent, result passed through f5.c_2.c.
     */
    public static Splash provideSplash(AppComponent appComponent) {
        return (Splash) f5.c_2.c(appComponent.provideSplash());
    }
}
