package com.Zenrezo.MuzixPuzix.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.N_2;

import dagger.hilt.android.internal.managers.h_2;
import injector.EditProfileInjector;

/**
 * Hilt base for EditProfileActivity. The constructor's listener performs injection, and onCreate
 * only sets up componentHelper.
 */
public abstract class EditProfileHiltActivity extends BaseToolbarActivity implements e5.b_2 {
    private final Object componentLock = new Object();
    private boolean injected = false;
    private h_2 componentHelper;
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    EditProfileHiltActivity() {
        this.addInjectionListener();
    }

    private void addInjectionListener() {
        this.U(new d.b_2() {
            @Override
            public void a(Context context) {
                EditProfileHiltActivity.this.injectActivity();
            }
        });
    }

    /**
     * Skipped unless the Application implements e5.b_2. componentHelper then stays null, which
     * onDestroy guards against.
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
        // Double-checked locking. The volatile field and the lock keep createComponentManager to a
        // single call, even with concurrent first access.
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
     * Repeat calls do nothing once the flag is set. g() must be an EditProfileInjector and this an
     * EditProfileActivity, or the casts throw ClassCastException.
     */
    protected void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            ((EditProfileInjector)this.g()).inject((EditProfileActivity) e5.d_2.a(this));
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
