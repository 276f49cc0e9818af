/*
 * Static provider obtaining a media3 DataSource.Factory from AppModule for the given context,
 * checked non-null by Dagger before return.
 */
package injection;

import android.content.Context;

import androidx.media3.datasource.DataSource.Factory;

public abstract class SessionDataProvider implements dagger.internal.Factory {
    public static Factory provideSessionData(AppModule appComponent, Context context) {
        return (Factory) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.provideSessionData(context));
    }
}
