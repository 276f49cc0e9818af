package com.Zenrezo.MuzixPuzix.activity;

import H5.t_2;

import androidx.activity.ComponentActivity;

/**
 * Supplies creation extras: the producer's result when a producer exists and returns non-null,
 * otherwise the activity's defaults.
 */
public final class TicketExtrasProvider extends t_2 implements G5.a_2 {
    final G5.a_2 extrasProducer;
    final ComponentActivity activity;

    /**
     * extrasProducer may be null. ShowTicketActivity passes null, so the defaults are used there.
     */
    public TicketExtrasProvider(G5.a_2 extrasProducer, ComponentActivity activity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    @Override
    public final n0.a_2 c() {
        G5.a_2 producer = this.extrasProducer;
        n0.a_2 extras;
        if (producer != null) {
            extras = (n0.a_2) producer.c();
            if (extras != null) {
                return extras;
            }
        }

        extras = this.activity.getDefaultViewModelCreationExtras();
        return extras;
    }
}
