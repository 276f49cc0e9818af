package injection;

import android.content.Context;

import w0.t_2;

public abstract class SessionDataProvider implements f5.d_2 {
    /**
     * Static factory delegating to AppComponent, result passed through f5.c_2.c.
     */
    public static t_2 provideSessionData(AppComponent appComponent, Context context) {
        return (t_2) f5.c_2.c(appComponent.provideSessionData(context));
    }
}
