/*
 * Collects on-cleared listeners for a retained or view-model scope and notifies each of them when
 * dispatchCleared marks the scope released. Every method asserts that it runs on the main thread.
 */
package lifecycle;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.ThreadUtil;

public final class PendingCallbackQueue implements ActivityRetainedLifecycle, ViewModelLifecycle {

    /**
     * A set, so adding the same listener twice still produces one callback.
     */
    private final Set pending = new HashSet<>();
    /**
     * Once true, addOnClearedListener silently drops new listeners; nothing resets it.
     */
    private boolean released = false;

    public void dispatchCleared() {
        ThreadUtil.ensureMainThread();
        released = true;
        Iterator iterator = pending.iterator();
        while (iterator.hasNext()) {
            ((dagger.hilt.android.lifecycle.RetainedLifecycle.OnClearedListener) iterator.next()).onCleared();
        }
    }

    @Override
    public void addOnClearedListener(dagger.hilt.android.lifecycle.RetainedLifecycle.OnClearedListener listener) {
        ThreadUtil.ensureMainThread();
        if (!released) pending.add(listener);
    }

    @Override
    public void removeOnClearedListener(dagger.hilt.android.lifecycle.RetainedLifecycle.OnClearedListener listener) {
        ThreadUtil.ensureMainThread();
        pending.remove(listener);
    }
}
