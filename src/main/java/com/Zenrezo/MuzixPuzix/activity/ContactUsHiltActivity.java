/*
 * Hilt injection for a BaseToolbarActivity whose concrete class is ContactUsActivity, with the
 * activity's default ViewModel factory and saved-state handle holders bound to its Hilt activity
 * component. The constructor adds a listener for context availability, and the androidx activity
 * fires it during onCreate, ahead of the binding inflation in BaseToolbarActivity, so members are
 * injected before views are set up. componentManager creates the component manager on first use,
 * and that single instance serves injection, generatedComponent and the holder lifecycle. Holders
 * are initialized after super.onCreate and cleared in onDestroy only if inject set them up.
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
import injector.ContactUsInjector;

public abstract class ContactUsHiltActivity<VB extends ViewBinding> extends BaseToolbarActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Serializes only the first construction of the component manager.
     */
    private final Object componentLock = new Object();
    private boolean injected = false;
    private boolean componentHelper;
    /**
     * Declared volatile so the lock-free read in componentManager() never observes a half-built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;

    /**
     * Package-private constructor, so only classes in this package can subclass it.
     */
    ContactUsHiltActivity() {
        this.addInjectionListener();
    }

    private void addInjectionListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                ContactUsHiltActivity.this.injectActivity();
            }
        });
    }

    /**
     * Runs only when the Application implements GeneratedComponentManager. Otherwise componentHelper remains null,
     * hence the null check in onDestroy.
     */
    private void inject() {
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.componentHelper = true;
            // Needs the application's generated component, which is why the instanceof check comes
            // first.
            this.componentManager().initSavedStateHandleHolders();
            {
            }
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's wrapper lets ViewModels obtained from the default factory receive injected
        // dependencies.
        return ViewModelFactories.wrapActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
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
        // Set before calling inject, so later listener dispatches skip it; the cast fails for any
        // subclass that is not a ContactUsActivity.
        if (!this.injected) {
            this.injected = true;
            ((ContactUsInjector)this.generatedComponent()).inject((ContactUsActivity) UnsafeCasts.unsafeCast(this));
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
            // Reached only when inject initialized the holders earlier in this activity's life.
            this.componentManager().clearSavedStateHandleHolders();
        }

    }
}
