/*
 * Static provider returning the AudioAttributes built by AppModule, after Dagger's non-null check
 * on provided values.
 */
package injection;

public abstract class PlayerStateProvider implements dagger.internal.Factory {
    public static androidx.media3.common.AudioAttributes providePlayerState(AppModule appComponent) {
        return (androidx.media3.common.AudioAttributes) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.providePlayerState());
    }
}
