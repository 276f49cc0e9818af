/*
 * Static provider turning the given data source factory into a media source factory through
 * AppModule, with Dagger's non-null check on the result.
 */
package injection;

import androidx.media3.exoplayer.source.MediaSource;

import androidx.media3.datasource.DataSource.Factory;

public abstract class PlayerDataProvider implements dagger.internal.Factory {
    public static MediaSource.Factory providePlayerData(AppModule appComponent, Factory sessionData) {
        return (MediaSource.Factory) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.providePlayerData(sessionData));
    }
}
