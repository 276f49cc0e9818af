package injection;

import com.Zenrezo.MuzixPuzix.model.Splash;

import okhttp3.OkHttpClient;

import y6.G_2;

public abstract class RetrofitProvider implements f5.d_2 {
    /**
     * Static factory; the module's result passes through f5.c_2.c.
     */
    public static G_2 provideRetrofit(NetworkModule networkModule, OkHttpClient okHttp, Splash splash) {
        return (G_2) f5.c_2.c(networkModule.provideRetrofit(okHttp, splash));
    }
}
