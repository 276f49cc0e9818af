/*
 * Builds the networking stack in a chain: a logging interceptor, then an OkHttp client that adds
 * JSON, bearer-token and version headers to each request, then Retrofit with a Gson converter and
 * a base URL from the splash data, and last the MuzixApi implementation from that Retrofit. The
 * client keeps the UserAction it was built with and reads the token on each request, so no token
 * is needed when the client is built.
 */
package injection;

import kotlin.jvm.internal.Intrinsics;
import com.Zenrezo.MuzixPuzix.model.Link;
import com.Zenrezo.MuzixPuzix.model.Splash;
import com.Zenrezo.MuzixPuzix.model.Token;
import com.Zenrezo.MuzixPuzix.model.UserAction;
import com.Zenrezo.MuzixPuzix.util.LinkTypeAdapter;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import api.MuzixApi;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.logging.HttpLoggingInterceptor;
import com.google.gson.GsonBuilder;

public final class NetworkModule {
    // Adds the JSON, authorization and version headers to every request.
    private static final Response addAuthHeaders(UserAction user, Interceptor.Chain chain) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(user, "$user");
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        // header() replaces any same-named header already on the request, so these values override
        // what a call site set.
        Request.Builder builder = request.newBuilder().header("Content-Type", "application/json").header("Accept", "application/json");
        Token token = user.getToken();
        // With no token the concatenation gives the text Bearer null; method and body are carried
        // over, so only headers change.
        return chain.proceed(builder.header("Authorization", "Bearer " + (token != null ? token.getToken() : null))
                .header("Version-Code", "58").method(request.method(), request.body()).build());
    }

    public final MuzixApi provideApiService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object service = retrofit.create(MuzixApi.class);
        Intrinsics.checkNotNullExpressionValue(service, "create(...)");
        return (MuzixApi) service;
    }

    public final HttpLoggingInterceptor provideLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BASIC logs request and response lines only, without headers or bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return interceptor;
    }

    public final OkHttpClient provideOkHttpClient(UserAction user, HttpLoggingInterceptor body) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(body, "body");
        // Application interceptors run in the order added, so the header interceptor runs before
        // the logger. Connect gives up after 5 seconds; reads and writes may each wait 240
        // seconds.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> addAuthHeaders(user, chain)).connectTimeout(5L, TimeUnit.SECONDS).readTimeout(240L, TimeUnit.SECONDS).writeTimeout(240L, TimeUnit.SECONDS).addInterceptor(body).build();
        return client;
    }

    public final Retrofit provideRetrofit(OkHttpClient okHttp, Splash splash) {
        String baseUrl;
        Intrinsics.checkNotNullParameter(okHttp, "okHttp");
        Intrinsics.checkNotNullParameter(splash, "splash");
        Retrofit.Builder builder = new Retrofit.Builder().client(okHttp);
        String siteApi = splash.getSiteData().getSiteApi();
        // An empty siteApi falls back to the built-in address; any other value is used as given,
        // and Retrofit rejects a base URL whose path lacks a trailing slash.
        if (siteApi.length() == 0) {
            baseUrl = "https://backend.example/wp-json/api/";
        } else {
            baseUrl = siteApi;
        }
        Retrofit retrofit = builder.baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create(new GsonBuilder().registerTypeAdapter(Link.class, new LinkTypeAdapter()).setDateFormat("yyyy-MM-dd HH:mm:ss").create())).build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "build(...)");
        return retrofit;
    }
}
