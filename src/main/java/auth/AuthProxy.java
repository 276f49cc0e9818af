/*
 * Builds the proxy key, builder and descriptor statically; the builder field comes before the
 * descriptor, so it is already set when the descriptor takes it.
 */
package auth;

public abstract class AuthProxy {
    public static final s3.a_2.g_2 proxyClientKey = new s3.a_2.g_2();
    private static final s3.a_2.a_3 proxyClientBuilder = new ProxyClientBuilder();
    public static final s3.a_2 proxyApi = new s3.a_2("Auth.PROXY_API", AuthProxy.proxyClientBuilder, AuthProxy.proxyClientKey);
    public static final m3.a_2 proxyClient = new D3.d_2();
}
