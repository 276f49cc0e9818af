/*
 * Supplies the CreationExtras that ViewModelLazy uses when it creates the view model. It returns
 * the producer's extras when a producer is given and returns non-null, and the activity's default
 * extras otherwise.
 */
package com.Zenrezo.MuzixPuzix.activity;

import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;

public final class VerificationExtrasProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * May be null. VerificationActivity passes null, so invoke always returns the activity's
     * defaults there.
     */
    final kotlin.jvm.functions.Function0 extrasProducer;
    final ComponentActivity activity;

    public VerificationExtrasProvider(kotlin.jvm.functions.Function0 extrasProducer, ComponentActivity activity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    @Override
    public final androidx.lifecycle.viewmodel.CreationExtras invoke() {
        kotlin.jvm.functions.Function0 producer = this.extrasProducer;
        androidx.lifecycle.viewmodel.CreationExtras extras;
        if (producer != null) {
            extras = (androidx.lifecycle.viewmodel.CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }

        extras = this.activity.getDefaultViewModelCreationExtras();
        return extras;
    }
}
