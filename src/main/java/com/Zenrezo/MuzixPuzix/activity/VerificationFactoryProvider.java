package com.Zenrezo.MuzixPuzix.activity;

import H5.t_2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Hands the activity's default ViewModel factory to ViewModelLazy. It is only read when the view
 * model is first created.
 */
public final class VerificationFactoryProvider extends t_2 implements G5.a_2 {
    final ComponentActivity activity;

    @Override
    public final ViewModelProvider.Factory c() {
        return this.activity.getDefaultViewModelProviderFactory();
    }

    public VerificationFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
