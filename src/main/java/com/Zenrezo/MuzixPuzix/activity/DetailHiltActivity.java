package com.Zenrezo.MuzixPuzix.activity;

import android.content.Context;
import android.os.Bundle;
import androidx.viewbinding.ViewBinding;

import androidx.lifecycle.ViewModelProvider;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.h_2;
import injector.DetailActivityInjector;

/**
 * Hilt base for DetailActivity. The listener added in the constructor does the injection, and
 * onCreate just initialises componentHelper.
 */
public abstract class DetailHiltActivity<VB extends ViewBinding> extends BaseToolbarActivity<VB> implements GeneratedComponentManagerHolder {
    private final Object componentLock = new Object();
    private boolean injected = false;
    private h_2 componentHelper;
    private volatile ActivityComponentManager componentManager;

    /**
     * Package-private constructor, so only this package can subclass it.
     */
    DetailHiltActivity() {
        this.addInjectionListener();
    }

    private void addInjectionListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                DetailHiltActivity.this.injectActivity();
            }
        });
    }

    /**
     * No effect unless the Application implements e5.b_2. componentHelper is then null, which is
     * why onDestroy checks it.
     */
    private void inject() {
        if (this.getApplication() instanceof GeneratedComponentManager) {
            h_2 helper;
            this.componentHelper = helper = this.componentManager().b();
            if (helper.b()) {
                this.componentHelper.c(this.m());
            }
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // Second null check under the lock plus the volatile field ensure createComponentManager
        // is called at most once, even with concurrent callers.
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

    /**
     * Only the first call injects. g() must implement DetailActivityInjector and this must be a
     * DetailActivity, else the casts throw ClassCastException.
     */
    protected void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            ((DetailActivityInjector)this.g()).inject((DetailActivity) UnsafeCasts.unsafeCast(this));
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
        h_2 helper = this.componentHelper;
        if (helper != null) {
            helper.a();
        }

    }
}
