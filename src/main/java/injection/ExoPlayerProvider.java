/*
 * Static provider that has AppModule build the ExoPlayer from the context and the given audio
 * attributes, with Dagger's non-null check on the result.
 */
package injection;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

public abstract class ExoPlayerProvider implements dagger.internal.Factory {
    public static ExoPlayer provideExoPlayer(AppModule appComponent, Context context, androidx.media3.common.AudioAttributes playerState) {
        return (ExoPlayer) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.provideExoPlayer(context, playerState));
    }
}
