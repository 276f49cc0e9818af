package com.Zenrezo.MuzixPuzix.activity;

import androidx.appcompat.app.AppCompatActivity;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.N_2;

import injector.PushNotificationInjector;

/**
 * Extends AppCompatActivity rather than BaseToolbarActivity; builds its manager lazily
 * and injects at most once.
 */
public abstract class PushNotificationActivityBase extends AppCompatActivity implements e5.b_2 {
  /**
   * Volatile lets the double-checked lock publish a fully built manager to other threads.
   */
  private volatile dagger.hilt.android.internal.managers.a_2 component;
  private final Object componentLock = new Object();
  private dagger.hilt.android.internal.managers.h_2 componentManager;
  private boolean injected = false;

  PushNotificationActivityBase() {
    setupInjection();
  }

  private void setupInjection() {
    U(new d.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  private void injectIfNeeded() {
    // Otherwise componentManager stays null, so onDestroy must check it.
    if (getApplication() instanceof e5.b_2) {
      componentManager = getComponentManager().b();
      if (componentManager.b()) {
        componentManager.c(m());
      }
    }
  }

  @Override
  public N_2.b_2 Y(
      ) {
    return c5.a_2.a(
        this,
        super.Y());
  }

  /** {@inheritDoc} */
  @Override
  public final Object g() {
    return getComponentManager().g();
  }

  public final dagger.hilt.android.internal.managers.a_2 getComponentManager(
      ) {
    // Created lazily once, with a double-checked lock.
    if (component == null) {
      synchronized (componentLock) {
        // Rechecked under the lock so racing threads never create two managers.
        if (component == null) {
          component = createComponentManager();
        }
      }
    }
    return component;
  }

  /**
   * Creates a new component manager ({@link dagger.hilt.android.internal.managers.a_2}) to  be stored in this
   * {@link PushNotificationActivityBase}. Override to create your own custom {@link dagger.hilt.android.internal.managers.a_2}.
   */
  protected dagger.hilt.android.internal.managers.a_2 createComponentManager(
      ) {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }

  protected void inject() {
    if (!injected) {
      // Set first, so later calls do nothing and a throwing inject is not retried.
      injected = true;
      ((PushNotificationInjector) g())
          .inject((PushNotificationActivity) e5.d_2.a(this));
    }
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (componentManager != null) {
      componentManager.a();
    }
  }
}
