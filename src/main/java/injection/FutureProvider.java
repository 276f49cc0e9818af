/*
 * Static provider delegating to AppModule for a ListenableFuture built from the context; Dagger
 * rejects a null result before the cast.
 */
package injection;

import android.content.Context;

public abstract class FutureProvider implements dagger.internal.Factory {
    public static com.google.common.util.concurrent.ListenableFuture provideFuture(AppModule appComponent, Context context) {
        return (com.google.common.util.concurrent.ListenableFuture) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.provideFuture(context));
    }
}
