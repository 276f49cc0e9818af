package injection;

import F0.W_2;

import w0.t_2;

public abstract class PlayerDataProvider implements f5.d_2 {
    /**
     * Static factory delegating to AppComponent, result passed through f5.c_2.c.
     */
    public static W_2.b_2 providePlayerData(AppComponent appComponent, t_2 sessionData) {
        return (W_2.b_2) f5.c_2.c(appComponent.providePlayerData(sessionData));
    }
}
