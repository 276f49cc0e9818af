/*
 * Hands a view model loader the owning activity's ViewModelStore through a zero-argument Kotlin
 * function, so the store is read only when invoked.
 */
package com.Zenrezo.MuzixPuzix.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

public final class StoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final ComponentActivity activity;

    @Override
    public final ViewModelStore invoke() {
        return this.activity.getViewModelStore();
    }

    public StoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
