/*
 * Gives a bottom-sheet dialog fragment its own dependency component and injects its members once,
 * as SocialDialogFragment. Both onAttach overloads call initContextWrapper, which wraps the host
 * context only while componentContext is null, and then inject, which casts the component from
 * componentManager() to SocialDialogFragmentInjector. getContext, onGetLayoutInflater and the
 * default ViewModel factory hand out wrapped objects tied to that component. The constructor takes
 * a raw Function3 and passes it to ActionBottomSheetFragment unchanged.
 */
package com.Zenrezo.MuzixPuzix.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.content.ActionBottomSheetFragment;
import app.content.SocialDialogFragmentInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import kotlin.jvm.functions.Function3;
import lifecycle.ViewModelFactories;

/**
 * Hilt base class of {@link SocialDialogFragment}: wraps its context and injects it on attach.
 */
public abstract class SocialDialogFragmentBase extends ActionBottomSheetFragment implements GeneratedComponentManagerHolder {

  private ContextWrapper componentContext;

  /**
   * Read when the wrapper is first built; getContext checks it to choose null or the kept wrapper
   * after detach.
   */
  private boolean hasHiltContext;

  /**
   * Volatile so the unlocked read in componentManager() sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Both onAttach overloads call inject, so this flag keeps injection to a single run.
   */
  private boolean injected = false;

  SocialDialogFragmentBase(Function3 layoutId) {
    super(layoutId);
  }

  private void initContextWrapper() {
    // Only the first call builds anything, so later attaches keep the first context's wrapper and
    // flag.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = componentContext;
    // Fails when the existing wrapper belongs to another activity, because the wrapper is never
    // rebuilt.
    Preconditions.checkState(
        wrapperContext == null
            || FragmentComponentManager.findActivity(wrapperContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // No base context and flag false gives null; otherwise the wrapper is built if missing and
    // returned.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.wrapFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock after creation, and the inner check
    // stops duplicate managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Marked before the call, so a throwing injection is not retried on a later attach.
      injected = true;
      ((SocialDialogFragmentInjector)
          generatedComponent()).inject((SocialDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
