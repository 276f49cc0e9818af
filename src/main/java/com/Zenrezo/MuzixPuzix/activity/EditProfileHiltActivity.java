/*
 * Performs Hilt member injection for a BaseToolbarActivity whose runtime class is
 * EditProfileActivity, and links its default ViewModel factory and saved-state handle holders to
 * its Hilt activity component. Injection starts from a context-available listener registered in
 * the constructor. The androidx activity fires that listener during onCreate, before
 * BaseToolbarActivity inflates and wires its views. componentManager lazily builds one manager,
 * which injection, generatedComponent and the holder lifecycle all use. After super.onCreate,
 * inject initializes the holders, and onDestroy clears them only when that initialization took
 * place.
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
import injector.EditProfileInjector;

public abstract class EditProfileHiltActivity<VB extends ViewBinding> extends BaseToolbarActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Guards only the initial creation of componentManager; later calls skip the lock.
     */
    private final Object componentLock = new Object();
    /**
     * Makes injection one-shot even if the context-available listener is dispatched again.
     */
    private boolean injected = false;
    private boolean componentHelper;
    /**
     * volatile so threads reading componentManager without the lock see a completely constructed
     * object.
     */
    private volatile ActivityComponentManager componentManager;

    /**
     * Package-private, so subclasses are limited to this package.
     */
    EditProfileHiltActivity() {
        this.addInjectionListener();
    }

    private void addInjectionListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                EditProfileHiltActivity.this.injectActivity();
            }
        });
    }

    /**
     * Skipped unless the Application implements GeneratedComponentManager. componentHelper then stays null, which
     * onDestroy guards against.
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
        // The default factory is wrapped so ViewModels created through it can be Hilt-injected.
        return ViewModelFactories.wrapActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                // Inner check under the lock keeps a waiting thread from replacing a manager
                // another thread just built.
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
            // Set ahead of injection so a second call returns early; the cast fails unless this is
            // an EditProfileActivity.
            this.injected = true;
            ((EditProfileInjector)this.generatedComponent()).inject((EditProfileActivity) UnsafeCasts.unsafeCast(this));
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
