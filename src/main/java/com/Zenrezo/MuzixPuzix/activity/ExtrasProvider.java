package com.Zenrezo.MuzixPuzix.activity;

import androidx.activity.ComponentActivity;

public final class ExtrasProvider extends H5.t_2 implements G5.a_2 {
    final G5.a_2 extrasProducer;
    final ComponentActivity activity;

    // Uses the producer's extras if present, else the activity's defaults.
    @Override
    public final n0.a_2 c() {
        n0.a_2 result;
        lookup: {
            G5.a_2 producer = this.extrasProducer;
            if (producer != null) {
                n0.a_2 extras = (n0.a_2)producer.c();
                // A producer that returns null is treated the same as no producer.
                if (extras != null) {
                    result = extras;
                    break lookup;
                }
            }

            result = this.activity.getDefaultViewModelCreationExtras();
        }

        return result;
    }

    /**
     * LoginActivity passes a null producer, so its view model always gets the activity's default
     * creation extras.
     */
    public ExtrasProvider(G5.a_2 extrasProducer, ComponentActivity activity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }
}
