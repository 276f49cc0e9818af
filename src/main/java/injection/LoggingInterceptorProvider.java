package injection;

public abstract class LoggingInterceptorProvider implements f5.d_2 {
    /**
     * Static factory; the module's result passes through f5.c_2.c.
     */
    public static v6.a_2 provideLoggingInterceptor(NetworkModule networkModule) {
        return (v6.a_2) f5.c_2.c(networkModule.provideLoggingInterceptor());
    }
}
