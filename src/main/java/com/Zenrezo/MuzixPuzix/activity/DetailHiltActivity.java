/*
 * Injects a BaseToolbarActivity that must be a DetailActivity at runtime with its Hilt
 * dependencies, and binds its default ViewModel factory and saved-state handle holders to the
 * activity's Hilt component. The constructor registers a context-available listener, which
 * androidx dispatches inside onCreate, so injectActivity completes before BaseToolbarActivity
 * inflates its binding. A single ActivityComponentManager is created lazily by componentManager
 * and shared by injection, generatedComponent and the holder calls. inject prepares the holders
 * after super.onCreate, and onDestroy tears them down only if that preparation happened.
 */
package com.Zenrezo.MuzixPuzix.activity;

import android.content.Context;
import android.os.Bundle;
import androidx.viewbinding.ViewBinding;

import androidx.lifecycle.ViewModelProvider;
import androidx.activity.contextaware.OnContextAvailableListener;
import lifecycle.ViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import lifecycle.ViewModelFactories;
import injector.DetailActivityInjector;

public abstract class DetailHiltActivity<VB extends ViewBinding> extends BaseToolbarActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Held only on the first call to componentManager, while the field is still null.
     */
    private final Object componentLock = new Object();
    private boolean injected = false;
    private boolean componentHelper;
    /**
     * Records whether inject initialized the saved-state holders; onDestroy clears them only when
     * it is true.
     */
    private volatile ActivityComponentManager componentManager;

    DetailHiltActivity() {
        this.addInjectionListener();
    }

    private void addInjectionListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // The listener fires once a context exists, the first moment the generated
                // component can be reached.
                DetailHiltActivity.this.injectActivity();
            }
        });
    }

    /**
     * No effect unless the Application implements GeneratedComponentManager. componentHelper is then null, which is
     * why onDestroy checks it.
     */
    private void inject() {
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.componentHelper = true;
            this.componentManager().initSavedStateHandleHolders();
            {
            }
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrapActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                // Rechecked with the lock held so that a thread that waited does not create a
                // second manager.
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Overridable factory, called at most once per instance through componentManager().
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        // The flag is flipped before injecting, so any repeat call is a no-op; the cast throws if
        // the instance is not a DetailActivity.
        if (!this.injected) {
            this.injected = true;
            ((DetailActivityInjector)this.generatedComponent()).inject((DetailActivity) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.inject();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        boolean helper = this.componentHelper;
        if (helper) {
            this.componentManager().clearSavedStateHandleHolders();
        }

    }
}
