package injection;

import com.Zenrezo.MuzixPuzix.model.Link;
import com.Zenrezo.MuzixPuzix.model.Splash;
import com.Zenrezo.MuzixPuzix.model.Token;
import com.Zenrezo.MuzixPuzix.model.UserAction;
import com.Zenrezo.MuzixPuzix.util.LinkTypeAdapter;

import i6.B_2;
import i6.D_2;
import i6.w_2;
import i6.z_2;

import api.MuzixApi;

import java.util.concurrent.TimeUnit;

import y6.G_2;

public final class NetworkModule {
    // Adds the JSON, authorization and version headers to every request.
    private static final D_2 addAuthHeaders(UserAction user, w_2.a_2 chain) {
        H5.s_2.f(user, "$user");
        H5.s_2.f(chain, "chain");
        B_2 request = chain.a();
        B_2.a_2 builder = request.i().c("Content-Type", "application/json").c("Accept", "application/json");
        Token token = user.getToken();
        // Without a token, string concatenation sends the header as "Bearer null".
        return chain.c(builder.c("Authorization", "Bearer " + (token != null ? token.getToken() : null))
                .c("Version-Code", "58").e(request.h(), request.a()).b());
    }

    public final MuzixApi provideApiService(G_2 retrofit) {
        H5.s_2.f(retrofit, "retrofit");
        Object service = retrofit.b(MuzixApi.class);
        H5.s_2.e(service, "create(...)");
        return (MuzixApi) service;
    }

    public final v6.a_2 provideLoggingInterceptor() {
        v6.a_2 interceptor = new v6.a_2(null, 1, null);
        // Logging level is fixed at BASIC.
        interceptor.c(v6.a_2.a_3.BASIC);
        return interceptor;
    }

    public final z_2 provideOkHttpClient(UserAction user, v6.a_2 body) {
        H5.s_2.f(user, "user");
        H5.s_2.f(body, "body");
        z_2 client = new z_2.a_2().a(chain -> addAuthHeaders(user, chain)).c(5L, TimeUnit.SECONDS).I(240L, TimeUnit.SECONDS).J(240L, TimeUnit.SECONDS).a(body).b();
        return client;
    }

    public final G_2 provideRetrofit(z_2 okHttp, Splash splash) {
        String baseUrl;
        H5.s_2.f(okHttp, "okHttp");
        H5.s_2.f(splash, "splash");
        G_2.b_2 builder = new G_2.b_2().f(okHttp);
        String siteApi = splash.getSiteData().getSiteApi();
        // An empty siteApi falls back to the default base URL; a null one throws
        // NullPointerException here.
        if (siteApi.length() == 0) {
            baseUrl = "https://backend.example/wp-json/api/";
        } else {
            baseUrl = siteApi;
        }
        // Gson registers the Link adapter and parses dates as "yyyy-MM-dd HH:mm:ss".
        G_2 retrofit = builder.c(baseUrl).a(z6.a_2.g(new com.google.gson.d_2().c(Link.class, new LinkTypeAdapter()).d("yyyy-MM-dd HH:mm:ss").b())).d();
        H5.s_2.e(retrofit, "build(...)");
        return retrofit;
    }
}
