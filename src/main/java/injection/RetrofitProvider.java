/*
 * Static provider that builds Retrofit through NetworkModule from the OkHttp client and splash
 * data, then applies Dagger's non-null check.
 */
package injection;

import com.Zenrezo.MuzixPuzix.model.Splash;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class RetrofitProvider implements dagger.internal.Factory {
    public static Retrofit provideRetrofit(NetworkModule networkModule, OkHttpClient okHttp, Splash splash) {
        return (Retrofit) dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideRetrofit(okHttp, splash));
    }
}
