/*
 * Static provider that builds the OkHttp client through NetworkModule from the user action and
 * logging interceptor, then runs Dagger's non-null check on it.
 */
package injection;

import com.Zenrezo.MuzixPuzix.model.UserAction;

import okhttp3.OkHttpClient;

public abstract class OkHttpClientProvider implements dagger.internal.Factory {
    public static OkHttpClient provideOkHttpClient(NetworkModule networkModule, UserAction userAction, okhttp3.logging.HttpLoggingInterceptor loggingInterceptor) {
        return (OkHttpClient) dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideOkHttpClient(userAction, loggingInterceptor));
    }
}
