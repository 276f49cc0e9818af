/*
 * Injects the push receiver's dependencies once, the first time a broadcast arrives, through the
 * component that Hilt's broadcast receiver manager returns for the context. A subclass that
 * overrides onReceive must still reach inject before it uses its fields.
 */
package push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.Zenrezo.MuzixPuzix.receiver.FirebaseMessagingReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link FirebaseMessagingReceiver}: injects the receiver when its first broadcast
 * arrives.
 */
public abstract class PushReceiver extends BroadcastReceiver {
    private volatile boolean injected = false;

    private final Object injectedLock = new Object();

    protected void inject(Context context) {
        // Double-checked: the volatile flag skips the lock once injection is done. The check
        // inside the lock stops two broadcasts arriving together from injecting twice.
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    ((PushReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                            .inject((FirebaseMessagingReceiver) UnsafeCasts.unsafeCast(this));
                    injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }
}
