package com.Zenrezo.MuzixPuzix.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

/**
 * Gives ViewModelLazy this activity's store, so the view model lives as long as that store.
 */
public final class StoreProvider extends H5.t_2 implements G5.a_2 {
    final ComponentActivity activity;

    @Override
    public final ViewModelStore c() {
        return this.activity.getViewModelStore();
    }

    public StoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
