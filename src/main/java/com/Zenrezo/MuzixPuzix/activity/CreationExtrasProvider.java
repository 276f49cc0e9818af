/*
 * Supplies CreationExtras for lazily built view models, letting a caller-supplied producer
 * override the activity's default extras.
 */
package com.Zenrezo.MuzixPuzix.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    final Function0 provider;
    final ComponentActivity activity;

    /**
     * provider may be null, as FavoriteActivity passes it; then every invoke falls back to the
     * activity defaults.
     */
    public CreationExtrasProvider(Function0 provider, ComponentActivity activity) {
        super(0);
        this.provider = provider;
        this.activity = activity;
    }

    // Uses the given producer's extras if any, else the activity's defaults
    @Override
    public final CreationExtras invoke() {
        Function0 producer = provider;
        CreationExtras extras;
        if (producer != null) {
            extras = (CreationExtras) producer.invoke();
            // A producer that returns null also falls back, so its null result is never passed on.
            if (extras != null) {
                return extras;
            }
        }
        extras = activity.getDefaultViewModelCreationExtras();
        return extras;
    }
}
