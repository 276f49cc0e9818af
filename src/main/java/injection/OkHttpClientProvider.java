package injection;

import com.Zenrezo.MuzixPuzix.model.UserAction;

import okhttp3.OkHttpClient;

public abstract class OkHttpClientProvider implements f5.d_2 {
    /**
     * Static factory; the module's result passes through f5.c_2.c.
     */
    public static OkHttpClient provideOkHttpClient(NetworkModule networkModule, UserAction userAction, v6.a_2 loggingInterceptor) {
        return (OkHttpClient) f5.c_2.c(networkModule.provideOkHttpClient(userAction, loggingInterceptor));
    }
}
