/*
 * Supplies the CreationExtras that a lazily created view model receives, as a zero-argument Kotlin
 * function. An optional producer is asked first, and the owning activity's default extras fill in
 * when the producer is absent or returns null.
 */
package com.Zenrezo.MuzixPuzix.activity;

import androidx.activity.ComponentActivity;

public final class ExtrasProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final kotlin.jvm.functions.Function0 extrasProducer;
    final ComponentActivity activity;

    // Uses the producer's extras if present, else the activity's defaults.
    @Override
    public final androidx.lifecycle.viewmodel.CreationExtras invoke() {
        androidx.lifecycle.viewmodel.CreationExtras result;
        // Breaking out of the labeled block skips the fallback, so the defaults are read only when
        // no producer value exists.
        lookup: {
            kotlin.jvm.functions.Function0 producer = this.extrasProducer;
            if (producer != null) {
                androidx.lifecycle.viewmodel.CreationExtras extras = (androidx.lifecycle.viewmodel.CreationExtras)producer.invoke();
                if (extras != null) {
                    result = extras;
                    break lookup;
                }
            }

            result = this.activity.getDefaultViewModelCreationExtras();
        }

        return result;
    }

    public ExtrasProvider(kotlin.jvm.functions.Function0 extrasProducer, ComponentActivity activity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }
}
