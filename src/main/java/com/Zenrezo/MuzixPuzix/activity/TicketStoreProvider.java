/*
 * Supplies the activity's ViewModelStore to ViewModelLazy, so the view model is kept in that
 * store.
 */
package com.Zenrezo.MuzixPuzix.activity;

import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

public final class TicketStoreProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    final ComponentActivity activity;

    @Override
    public final ViewModelStore invoke() {
        // Read only when the view model is first created, once the activity's store exists.
        return this.activity.getViewModelStore();
    }

    public TicketStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
