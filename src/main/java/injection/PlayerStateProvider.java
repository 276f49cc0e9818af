package injection;

public abstract class PlayerStateProvider implements f5.d_2 {
    /**
     * Static factory delegating to AppComponent, result passed through f5.c_2.c.
     */
    public static p0.c_2 providePlayerState(AppComponent appComponent) {
        return (p0.c_2) f5.c_2.c(appComponent.providePlayerState());
    }
}
