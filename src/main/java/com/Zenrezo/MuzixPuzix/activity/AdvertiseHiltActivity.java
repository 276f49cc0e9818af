package com.Zenrezo.MuzixPuzix.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.N_2;

import dagger.hilt.android.internal.managers.h_2;
import injector.AdvertiseInjector;

/**
 * Hilt base for AdvertiseActivity. Injection comes from the listener registered in the
 * constructor, and onCreate only sets up componentHelper.
 */
public abstract class AdvertiseHiltActivity extends BaseToolbarActivity implements e5.b_2 {
    private final Object componentLock = new Object();
    private boolean injected = false;
    private h_2 componentHelper;
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    /**
     * Package-private constructor, so subclasses must live in this package.
     */
    AdvertiseHiltActivity() {
        this.addInjectionListener();
    }

    private void addInjectionListener() {
        this.U(new d.b_2() {
            @Override
            public void a(Context context) {
                AdvertiseHiltActivity.this.injectActivity();
            }
        });
    }

    /**
     * Does nothing unless the Application implements e5.b_2. componentHelper is then left null,
     * and onDestroy tests for that.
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
        // Checked twice around the lock, and volatile, so createComponentManager is called at most
        // once per instance even from several threads.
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
     * The injected flag means only the first call injects. The component must implement
     * AdvertiseInjector and this must be an AdvertiseActivity, otherwise a ClassCastException
     * follows.
     */
    protected void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            ((AdvertiseInjector)this.g()).inject((AdvertiseActivity) e5.d_2.a(this));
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
