/*
 * Application base that builds the app-wide Dagger component through Hilt's
 * ApplicationComponentManager and injects the App's fields during onCreate. The supplier builds
 * DaggerAppComponent only when the manager first asks for it. generatedComponent() delegates to
 * the manager, and inject() casts that component to AppInjector. onCreate places injection between
 * Sentry's start-metric hooks.
 */
package app.di;

import android.app.Application;
import com.Zenrezo.MuzixPuzix.App;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import io.sentry.android.core.performance.AppStartMetrics;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
              @Override
              public Object get() {
                        // The ApplicationContextModule gets this instance, so bindings that need
                        // the application Context resolve to it.
                        return DaggerAppComponent.builder().applicationContext(new ApplicationContextModule(BaseApplication.this)).build();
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
        if (!injected) {
            // The flag is set before injecting, so a second call skips. The explicit cast to App
            // succeeds only when this object is an App.
            injected = true;
            ((AppInjector) generatedComponent())
                    .inject((App) UnsafeCasts.unsafeCast(this));
        }
    }

@Override
public void onCreate() {
        AppStartMetrics.onApplicationCreate(this);
        // Fields are injected before Application.onCreate and before the post-create metric, so
        // they are set when this method returns.
        inject();
        super.onCreate();
        AppStartMetrics.onApplicationPostCreate(this);
    }
}
