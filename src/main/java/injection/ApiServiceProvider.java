/*
 * Static provider returning the NetworkModule's Retrofit-built MuzixApi after Dagger's check that
 * provided values are not null.
 */
package injection;

import api.MuzixApi;

import retrofit2.Retrofit;

public abstract class ApiServiceProvider implements dagger.internal.Factory {
    public static MuzixApi provideApiService(NetworkModule networkModule, Retrofit retrofit) {
        return (MuzixApi) dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideApiService(retrofit));
    }
}
