package com.Zenrezo.MuzixPuzix.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.N_2;

import dagger.hilt.android.internal.managers.h_2;
import injector.DetailActivityInjector;

/**
 * Hilt base for DetailActivity. The listener added in the constructor does the injection, and
 * onCreate just initialises componentHelper.
 */
public abstract class DetailHiltActivity extends BaseToolbarActivity implements e5.b_2 {
    private final Object componentLock = new Object();
    private boolean injected = false;
    private h_2 componentHelper;
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    /**
     * Package-private constructor, so only this package can subclass it.
     */
    DetailHiltActivity() {
        this.addInjectionListener();
    }

    private void addInjectionListener() {
        this.U(new d.b_2() {
            @Override
            public void a(Context context) {
                DetailHiltActivity.this.injectActivity();
            }
        });
    }

    /**
     * No effect unless the Application implements e5.b_2. componentHelper is then null, which is
     * why onDestroy checks it.
     */
    private void inject() {
        if (this.getApplication() instanceof e5.b_2) {
            h_2 helper;
            this.componentHelper = helper = this.getComponentManager().b();
            if (helper.b()) {
                this.componentHelper.c(this.m());
            }
        }

    }

    @Override
    public N_2.b_2 Y() {
        return c5.a_2.a(this, super.Y());
    }

    @Override
    public final Object g() {
        return this.getComponentManager().g();
    }

    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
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

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    /**
     * Only the first call injects. g() must implement DetailActivityInjector and this must be a
     * DetailActivity, else the casts throw ClassCastException.
     */
    protected void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            ((DetailActivityInjector)this.g()).inject((DetailActivity) e5.d_2.a(this));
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
