package app.di;

import generated.GeneratedComponent;
import options.ComponentOptions.OptionsEntryPoint;
import singleton.SingletonEntryPoint;

/**
 * Implements AppInjector, so the application component must be this type for the cast in
 * BaseApplication.inject().
 */
public abstract class BaseReceiverBindings implements
        AppInjector,
        SingletonEntryPoint,
        OptionsEntryPoint,
        dagger.hilt.android.internal.managers.b_2.b_3,
        dagger.hilt.android.internal.managers.i_2.a_2,
        GeneratedComponent {
}
