/*
 * Performs Hilt member injection for a BaseToolbarActivity whose runtime class is AboutUsActivity,
 * and ties its ViewModel factory and saved-state handle holders to its Hilt activity component.
 * The constructor registers a context-available listener, which the androidx activity fires inside
 * its own onCreate, so injectActivity runs before BaseToolbarActivity inflates the binding.
 * componentManager builds the manager lazily, and injection, generatedComponent and the
 * saved-state calls all share it. inject sets up the holders after super.onCreate, and onDestroy
 * clears them only if that setup ran.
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
import injector.AboutUsInjector;

public abstract class AboutUsHiltActivity<VB extends ViewBinding> extends BaseToolbarActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Lock taken only while componentManager is first created.
     */
    private final Object componentLock = new Object();
    private boolean injected = false;
    private boolean componentHelper;
    /**
     * volatile so that the double-checked creation in componentManager() hands other threads a
     * fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    /**
     * Package-private, so subclasses must be in this package.
     */
    AboutUsHiltActivity() {
        this.addInjectionListener();
    }

    private void addInjectionListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                AboutUsHiltActivity.this.injectActivity();
            }
        });
    }

    /**
     * Skipped unless the Application implements GeneratedComponentManager. componentHelper then stays null, which
     * onDestroy checks.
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
        // ViewModels made through the default factory go through Hilt's wrapper around the
        // superclass factory.
        return ViewModelFactories.wrapActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                // Checked again under the lock because another thread may have created the manager
                // while this one waited.
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!this.injected) {
            // The flag is set before injecting, so a repeated listener call does nothing. The cast
            // fails unless this object is an AboutUsActivity.
            this.injected = true;
            ((AboutUsInjector)this.generatedComponent()).inject((AboutUsActivity) UnsafeCasts.unsafeCast(this));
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
