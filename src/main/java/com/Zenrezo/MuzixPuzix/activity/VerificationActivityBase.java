/*
 * Hooks VerificationActivity, a BaseToolbarActivity, into Hilt injection. The constructor's
 * context listener calls inject(), which on its first run gets the component from
 * componentManager() and injects the activity, as a VerificationActivity, through
 * VerificationInjector. The same manager handles saved-state handle holders, which are initialised
 * after onCreate when the application is a GeneratedComponentManager and cleared in onDestroy when
 * they were.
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

import injector.VerificationInjector;

public abstract class VerificationActivityBase<VB extends ViewBinding> extends BaseToolbarActivity<VB> implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager component;
  private final Object componentLock = new Object();
  private boolean holdersInitialized;
  /**
   * Guards inject(). Once true it is never reset, so an instance is injected only once.
   */
  private boolean injected = false;

  VerificationActivityBase() {
    setupInjection();
  }

  private void setupInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // The listener only delegates; the once-only rule lives in inject().
        inject();
      }
    });
  }

  private void injectIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManager) {
      holdersInitialized = true;
      componentManager().initSavedStateHandleHolders();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    return ViewModelFactories.wrapActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  /** {@inheritDoc} */
  @Override
  public final Object generatedComponent() {
    // Goes through componentManager(), so a call made before onCreate still builds the manager.
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager(
      ) {
    // Created lazily once, with a double-checked lock.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponentManager();
        }
      }
    }
    return component;
  }

  /**
   * Creates a new component manager ({@link dagger.hilt.android.internal.managers.a_2}) to  be stored in this
   * {@link VerificationActivityBase}. Override to create your own custom {@link dagger.hilt.android.internal.managers.a_2}.
   */
  protected ActivityComponentManager createComponentManager(
      ) {
    return new ActivityComponentManager(this);
  }

  /**
   * Requires the concrete class to be VerificationActivity and the component to implement
   * VerificationInjector; a mismatch throws ClassCastException at the casts.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((VerificationInjector) generatedComponent())
          .inject((VerificationActivity) UnsafeCasts.unsafeCast(this));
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
    // Without this check, an activity under a non-Hilt application would clear holders it never
    // set up.
    if (holdersInitialized) {
      componentManager().clearSavedStateHandleHolders();
    }
  }
}
