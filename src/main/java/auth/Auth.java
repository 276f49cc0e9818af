/*
 * Static holder of API descriptors, each pairing a name with a builder and key declared here; the
 * proxy entries are copied from AuthProxy, which initialises AuthProxy first.
 */
package auth;

public abstract class Auth {
    public static final s3.a_2.g_2 credentialsClientKey = new s3.a_2.g_2();
    public static final s3.a_2.g_2 googleSignInClientKey = new s3.a_2.g_2();
    private static final s3.a_2.a_3 credentialsClientBuilder = new CredentialsClientBuilder();
    private static final s3.a_2.a_3 googleSignInClientBuilder = new GoogleSignInClientBuilder();
    public static final s3.a_2 proxyApi = AuthProxy.proxyApi;
    public static final s3.a_2 googleSignInApi;
    public static final m3.a_2 proxyClient;
    public static final n3.a_2 locationApi;

    static {
        new s3.a_2("Auth.CREDENTIALS_API", credentialsClientBuilder, credentialsClientKey);
        // Runs after the key and builder fields above, which Java initialises first because they
        // come earlier in the text.
        googleSignInApi = new s3.a_2("Auth.GOOGLE_SIGN_IN_API", googleSignInClientBuilder, googleSignInClientKey);
        proxyClient = AuthProxy.proxyClient;
        locationApi = new o3.h_2();
    }
}
