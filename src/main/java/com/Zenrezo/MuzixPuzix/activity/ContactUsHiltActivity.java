package com.Zenrezo.MuzixPuzix.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.N_2;

import dagger.hilt.android.internal.managers.h_2;
import injector.ContactUsInjector;

/**
 * Hilt base for ContactUsActivity. The constructor's listener triggers injection, and onCreate
 * only creates componentHelper.
 */
public abstract class ContactUsHiltActivity extends BaseToolbarActivity implements e5.b_2 {
    private final Object componentLock = new Object();
    private boolean injected = false;
    private h_2 componentHelper;
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    /**
     * Package-private, which limits subclasses to this package.
     */
    ContactUsHiltActivity() {
        this.addInjectionListener();
    }

    private void addInjectionListener() {
        this.U(new d.b_2() {
            @Override
            public void a(Context context) {
                ContactUsHiltActivity.this.injectActivity();
            }
        });
    }

    /**
     * Runs only when the Application implements e5.b_2. Otherwise componentHelper remains null,
     * hence the null check in onDestroy.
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
        // Double-checked locking on a volatile field, so createComponentManager runs once at most,
        // even under concurrent first access.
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
     * Guarded so that only the first call injects. g() must be a ContactUsInjector and this a
     * ContactUsActivity, or the casts throw ClassCastException.
     */
    protected void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            ((ContactUsInjector)this.g()).inject((ContactUsActivity) e5.d_2.a(this));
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
