/*
 * Gives ViewModelLazy the activity's default ViewModelProvider factory, read at each invoke rather
 * than at construction.
 */
package com.Zenrezo.MuzixPuzix.activity;

import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

public final class TicketFactoryProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Held so the factory is fetched when the view model is first created, after the activity
     * exists.
     */
    final ComponentActivity activity;

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }

    public TicketFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
