/*
 * Injects a BaseToolbarActivity that must be an AdvertiseActivity at runtime through Hilt, and
 * routes its default ViewModel factory and saved-state handle holders through the activity's Hilt
 * component. Injection is triggered by a context-available listener registered in the constructor.
 * The androidx activity dispatches that listener during its onCreate, before BaseToolbarActivity
 * inflates and wires its views. One lazily created ActivityComponentManager backs injection,
 * generatedComponent and the holder calls. inject initializes the holders after super.onCreate
 * returns, and onDestroy clears them only when inject did so.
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
import injector.AdvertiseInjector;

public abstract class AdvertiseHiltActivity<VB extends ViewBinding> extends BaseToolbarActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Used only on the slow path of componentManager, while the manager is still null.
     */
    private final Object componentLock = new Object();
    private boolean injected = false;
    /**
     * True only after inject found a GeneratedComponentManager application; onDestroy reads it to
     * decide whether to clear holders.
     */
    private boolean componentHelper;
    /**
     * volatile so the unlocked first read in componentManager() sees a fully constructed manager.
     */
    private volatile ActivityComponentManager componentManager;

    AdvertiseHiltActivity() {
        this.addInjectionListener();
    }

    private void addInjectionListener() {
        // Runs once the activity has a context, which is the earliest point the Hilt component can
        // be obtained.
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                AdvertiseHiltActivity.this.injectActivity();
            }
        });
    }

    /**
     * Does nothing unless the Application implements GeneratedComponentManager. componentHelper is then left null,
     * and onDestroy tests for that.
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
            // Second null check inside the lock stops two threads from each creating a manager.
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
        // Guard makes injection happen at most once per instance; the cast throws unless the
        // runtime class is AdvertiseActivity.
        if (!this.injected) {
            this.injected = true;
            ((AdvertiseInjector)this.generatedComponent()).inject((AdvertiseActivity) UnsafeCasts.unsafeCast(this));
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
