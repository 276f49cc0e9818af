/*
 * Base class for a binding fragment that takes part in Hilt injection. It wraps the host context
 * in a component-aware ContextWrapper, clones the layout inflater into a similar wrapper, and on
 * first attach injects itself as a FavoriteFragment. Each onAttach builds the wrapper and then
 * calls inject, which reaches the lazily built FragmentComponentManager; the injected flag limits
 * injection to once per instance. getContext returns the wrapper instead of the raw host context,
 * and the default ViewModel factory is wrapped so that injected view models can be resolved.
 */
package com.Zenrezo.MuzixPuzix.fragment;

import kotlin.jvm.functions.Function3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;

import androidx.lifecycle.ViewModelProvider;

import app.content.BaseBindingFragment;
import app.content.FavoriteFragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import lifecycle.ViewModelFactories;

public abstract class FavoriteFragmentBase<VB extends ViewBinding>
        extends BaseBindingFragment<VB>
        implements GeneratedComponentManagerHolder {

    /**
     * Built on the first attach or getContext call and reused afterwards; onAttach(Activity)
     * checks a new host's activity against this wrapper.
     */
    private ContextWrapper hiltContext;
    /**
     * Captured from the get-context-fix flag at the moment the wrapper is built; getContext reads
     * it when the host context is null.
     */
    private boolean contextInjected;

    /**
     * Returns early once the wrapper exists, so both fields come from the first host context seen.
     */
    private void ensureHiltContext() {
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    FavoriteFragmentBase(Function3<LayoutInflater, ViewGroup, Boolean, VB> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater means views inflated for this fragment see the wrapped context, not
        // the plain host one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * volatile so that the double-checked locking in componentManager publishes a fully
     * constructed manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Guards inject so the component injects this instance at most once, even if onAttach runs
     * several times.
     */
    private boolean injected = false;


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The read outside the lock skips locking once the manager exists; the second check inside the
     * lock stops two racing threads from each building one.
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


    /**
     * Factory hook that componentManager calls at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((FavoriteFragmentInjector) generatedComponent())
                    .inject((FavoriteFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = hiltContext;
        // A first attach passes because the wrapper is still null; a later attach fails if its
        // activity differs from the one the wrapper was built on.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureHiltContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both attach overloads build the wrapper before calling inject, so injection always finds
        // a context.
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
        // Wraps the default factory so view models created for this fragment can receive injected
        // dependencies.
        return ViewModelFactories.wrapFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
