package app.di;

import base.CoreApplication;
import com.Zenrezo.MuzixPuzix.App;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import generated.ActivityContexts;
import generated.GeneratedComponentManager;
import io.sentry.android.core.performance.AppStartMetrics;
import modules.ApplicationContextModule;

public abstract class BaseApplication extends CoreApplication implements GeneratedComponentManager{
    /**
     * The component is built through this supplier, with this application as the context for
     * ApplicationContextModule.
     */
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
              @Override
              public Object get() {
                        return DaggerAppComponent.builder().applicationContextModule(new ApplicationContextModule(BaseApplication.this)).build();
              }
            });

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    @Override
public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    private boolean injected = false;

    // Runs the member injection only once per application instance.
    protected void inject() {
        // The flag is set before injecting, so a repeated call does nothing.
        if (!injected) {
            injected = true;
            ((AppInjector) generatedComponent())
                    .inject((App) ActivityContexts.cast(this));
        }
    }

@Override
public void onCreate() {
        AppStartMetrics.o(this);
        inject();
        super.onCreate();
        AppStartMetrics.p(this);
    }
}
