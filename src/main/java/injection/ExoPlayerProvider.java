package injection;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

public abstract class ExoPlayerProvider implements f5.d_2 {
    /**
     * Static factory delegating to AppComponent, result passed through f5.c_2.c.
     */
    public static ExoPlayer provideExoPlayer(AppComponent appComponent, Context context, p0.c_2 playerState) {
        return (ExoPlayer) f5.c_2.c(appComponent.provideExoPlayer(context, playerState));
    }
}
