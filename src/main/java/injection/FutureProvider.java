package injection;

import android.content.Context;

public abstract class FutureProvider implements f5.d_2 {
    /**
     * Static factory delegating to AppComponent, result passed through f5.c_2.c.
     */
    public static com.google.common.util.concurrent.p_2 provideFuture(AppComponent appComponent, Context context) {
        return (com.google.common.util.concurrent.p_2) f5.c_2.c(appComponent.provideFuture(context));
    }
}
