/*
 * PushReceiver casts Hilt's generated component to this to fill itself.
 */
package push;

import com.Zenrezo.MuzixPuzix.receiver.FirebaseMessagingReceiver;

/**
 * Injection hook that receives the push receiver to fill.
 */
public interface PushReceiverInjector {

    void inject(FirebaseMessagingReceiver receiver);
}
