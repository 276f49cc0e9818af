/*
 * Base class for a bottom-sheet dialog fragment that takes part in Hilt injection and injects
 * itself as an AdvertiseDialogFragment. The binding inflater from the constructor goes straight to
 * ActionBottomSheetFragment. Each attach builds a component-aware ContextWrapper and then calls
 * inject, which reaches a FragmentComponentManager built lazily under double-checked locking. A
 * flag stops injection from running twice, getContext and the cloned inflater expose the wrapped
 * context, and the ViewModel factory is wrapped for Hilt.
 */
package com.Zenrezo.MuzixPuzix.fragment;

import kotlin.jvm.functions.Function3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.content.ActionBottomSheetFragment;
import app.content.AdvertiseDialogFragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import lifecycle.ViewModelFactories;

public abstract class HiltDialogFragmentBase
        extends ActionBottomSheetFragment
        implements GeneratedComponentManagerHolder {
    // Created lazily once the fragment has a context.
    private ContextWrapper hiltContext;
    /**
     * Copied from the get-context-fix flag when the wrapper is built; getContext reads it while
     * the host context is null.
     */
    private boolean contextInjected;

    /**
     * Returns early once the wrapper exists, so it always reflects the first host context.
     */
    private void ensureHiltContext() {
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Untyped Function3, so any three-argument inflater, such as AdvertiseDialogFragment's
     * BindingInflater, is accepted and passed to the base.
     */
    HiltDialogFragmentBase(Function3 bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a wrapped context lets views inflated for the dialog reach the component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    /**
     * volatile so the unlocked read in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards inject so the component injects this instance at most once per object.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = hiltContext;
        // A first attach passes because the wrapper is null; reattaching to a different activity
        // throws IllegalStateException.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureHiltContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds the wrapper before inject, as the Activity overload does.
        ensureHiltContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Without a host context and with the flag unset there is nothing to wrap yet.
        if (super.getContext() == null && !contextInjected) {
            return null;
        } else {
            ensureHiltContext();
            return hiltContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The wrapped factory lets view models for this dialog receive injected dependencies.
        return ViewModelFactories.wrapFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Factory hook that componentManager calls at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((AdvertiseDialogFragmentInjector) generatedComponent())
                    .inject((AdvertiseDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * The outer check skips the lock after creation; the inner check under the lock keeps two
     * threads from creating separate managers.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
