/*
 * Base class for a Hilt-injected binding fragment that injects itself as a FollowerFragment. On
 * attach it builds a component-aware ContextWrapper around the host context and then calls inject,
 * which uses a FragmentComponentManager created lazily under a lock. The injected flag keeps
 * injection to one run per instance. getContext and the cloned layout inflater both expose the
 * wrapped context, and the default ViewModel factory is wrapped for Hilt.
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
import app.content.FollowerFragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import lifecycle.ViewModelFactories;

public abstract class FollowerFragmentBase<VB extends ViewBinding>
        extends BaseBindingFragment<VB>
        implements GeneratedComponentManagerHolder {

    /**
     * Created once, from the first host context, and handed out by getContext from then on.
     */
    private ContextWrapper hiltContext;
    /**
     * Holds the get-context-fix flag read when the wrapper is built; getContext uses it only when
     * the host context is null.
     */
    private boolean contextInjected;

    /**
     * Does nothing after the first success, so a later host context never replaces the wrapper.
     */
    private void ensureHiltContext() {
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    FollowerFragmentBase(Function3<LayoutInflater, ViewGroup, Boolean, VB> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone gives inflated views the wrapped context, so views needing injection can reach
        // the component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * volatile so the unlocked read in componentManager never sees a partly constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Set before the injector runs, so a repeated attach skips injection.
     */
    private boolean injected = false;


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the first check avoids the lock on later calls, and the second check
     * inside it keeps racing threads from building two managers.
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
     * Overridable creation step that componentManager invokes at most once.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((FollowerFragmentInjector) generatedComponent())
                    .inject((FollowerFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = hiltContext;
        // Passes when no wrapper exists yet; fails with an IllegalStateException if the fragment
        // is attached again to a different activity.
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
        // Same order as the Activity overload: wrapper first, so inject has a context to work
        // with.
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
        // The wrapped factory lets Hilt supply dependencies to view models obtained from this
        // fragment.
        return ViewModelFactories.wrapFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
