package com.Zenrezo.MuzixPuzix.activity;

import H5.t_2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

/**
 * Hands the activity's ViewModelStore to ViewModelLazy, which scopes the view model to this
 * activity.
 */
public final class VerificationStoreProvider extends t_2 implements G5.a_2 {
    final ComponentActivity activity;

    @Override
    public final ViewModelStore c() {
        return this.activity.getViewModelStore();
    }

    public VerificationStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
