/*
 * Casts the generic options argument to CredentialsOptions and passes it, with the context,
 * looper, settings and both callbacks, to a new E3.f_2 client.
 */
package auth;

import android.content.Context;
import android.os.Looper;

final class CredentialsClientBuilder extends s3.a_2.a_3 {
    @Override
    public final s3.a_2.f_2 a(Context context, Looper looper, u3.d_2 settings, Object obj, s3.f_2.a_2 callbacks, s3.f_2.b_2 listener) {
        CredentialsOptions options = (CredentialsOptions) obj;
        return new E3.f_2(context, looper, settings, options, callbacks, listener);
    }
}
