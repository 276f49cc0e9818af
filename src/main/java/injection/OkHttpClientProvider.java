package injection;

import com.Zenrezo.MuzixPuzix.model.UserAction;

import i6.z_2;

public abstract class OkHttpClientProvider implements f5.d_2 {
    /**
     * Static factory; the module's result passes through f5.c_2.c.
     */
    public static z_2 provideOkHttpClient(NetworkModule networkModule, UserAction userAction, v6.a_2 loggingInterceptor) {
        return (z_2) f5.c_2.c(networkModule.provideOkHttpClient(userAction, loggingInterceptor));
    }
}
