package injection;

import api.MuzixApi;

import y6.G_2;

public abstract class ApiServiceProvider implements f5.d_2 {
    /**
     * Static factory; the module's result passes through f5.c_2.c.
     */
    public static MuzixApi provideApiService(NetworkModule networkModule, G_2 retrofit) {
        return (MuzixApi) f5.c_2.c(networkModule.provideApiService(retrofit));
    }
}
