/*
 * Static provider returning NetworkModule's logging interceptor after Dagger's non-null check; it
 * takes no inputs beyond the module.
 */
package injection;

public abstract class LoggingInterceptorProvider implements dagger.internal.Factory {
    public static okhttp3.logging.HttpLoggingInterceptor provideLoggingInterceptor(NetworkModule networkModule) {
        return (okhttp3.logging.HttpLoggingInterceptor) dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideLoggingInterceptor());
    }
}
