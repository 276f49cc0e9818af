/*
 * Lazily hands the activity's default ViewModelProvider.Factory to ViewModelLazy. The factory is
 * read only when invoke runs, not when this object is built.
 */
package com.Zenrezo.MuzixPuzix.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    public FactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
