/*
 * Hands the options argument to b_2.a, then creates a D3.b_2 client from the other arguments,
 * passing null for its options.
 */
package auth;

import android.content.Context;
import android.os.Looper;

final class ProxyClientBuilder extends s3.a_2.a_3 {
    @Override
    public final s3.a_2.f_2 b(Context context, Looper looper, u3.d_2 settings, Object obj, t3.c_2 callbacks, t3.h_2 listener) {
        android.support.v4.media.session.b_2.a(obj);
        return new D3.b_2(context, looper, settings, null, callbacks, listener);
    }
}
