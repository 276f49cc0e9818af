package com.Zenrezo.MuzixPuzix.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Hands ViewModelLazy this activity's default view model factory.
 */
public final class FactoryProvider extends H5.t_2 implements G5.a_2 {
    final ComponentActivity activity;

    @Override
    public final ViewModelProvider.Factory c() {
        return this.activity.getDefaultViewModelProviderFactory();
    }

    public FactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
