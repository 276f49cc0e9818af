package app.content;

import kotlin.jvm.functions.Function3;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;

import androidx.lifecycle.ViewModelProvider;

import lifecycle.ViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base fragment that wraps its context and injects itself when attached.
 */
public abstract class HiltFragmentBaseC<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Built once by ensureContext and never reset, so every later attach keeps the first wrapper.
     */
    private ContextWrapper hiltContext;
    /**
     * Set when the raw context at wrapper creation was already a Hilt wrapper. getContext then
     * keeps returning the wrapper even when super.getContext() is null.
     */
    private boolean usesHiltContext;
    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManager;
    /**
     * Shared by both onAttach overloads so injection runs at most once per fragment instance.
     */
    private boolean injected = false;

    /**
     * Returns the layout inflater cloned into Hilt's context wrapper.
     * @param savedInstanceState If the fragment is being re-created from
     * a previous saved state, this is the state.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the fragment's Hilt wrapper as their context
        // instead of the plain host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, HiltFragmentBaseC.this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns the component manager, creating it once.
     */
    public final FragmentComponentManager componentManager() {
        // The volatile field lets reads skip the lock once the manager is set. The second check
        // under the lock stops two threads from each creating a manager.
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
     * Creates the component manager for this fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        // Subclasses may override this to supply another manager; it is invoked at most once per
        // fragment.
        return new FragmentComponentManager(this);
    }

    /**
     * Injects this fragment through the generated component, only once.
     */
    protected void inject() {
        if (!injected) {
            // The flag is set before the call, so if injection throws it is not retried on a later
            // attach.
            injected = true;
            PlaylistEditListener injector = (PlaylistEditListener) generatedComponent();
            // The cast needs the unwrapped fragment to be a PlaylistEditFragment and the component
            // to implement PlaylistEditListener. If not, the first attach throws
            // ClassCastException.
            PlaylistEditFragment fragment = (PlaylistEditFragment) UnsafeCasts.unsafeCast(HiltFragmentBaseC.this);
            injector.inject(fragment);
        }
    }

    /**
     * Checks that the fragment is not attached to another activity, then sets up
     * the context and runs {@link HiltFragmentBaseC#inject()}.
     *
     * @param activity Specifies a current {@link android.app.Activity}.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach always passes because hiltContext is still null. A later attach to a
        // different activity fails, because the old wrapper is kept.
        Preconditions.checkState(hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Ensure Hilt wrapper context is created
        ensureContext();
        // Inject dependencies once
        inject();
    }

    /**
     * Sets up the context and runs {@link HiltFragmentBaseC#inject()}.
     * @param context The context the fragment is attached to.
     */
    @Override
    public void onAttach(Context context) {
        // super runs first so the host context exists before ensureContext wraps it.
        super.onAttach(context);
        // Ensure Hilt wrapper context is created
        ensureContext();
        // Inject dependencies once
        inject();
    }

    /**
     * Returns Hilt's wrapper of the fragment's {@link Context}.
     * @return The wrapped {@link Context}, or null if there is none.
     */
    @Override
    public Context getContext() {
        // Before attach, or once super has no context and the original was not a Hilt wrapper,
        // this reports no context.
        if (super.getContext() == null && !usesHiltContext) {
            return null;
        }
        ensureContext();
        return hiltContext;
    }

    /**
     * Creates the Hilt context wrapper once.
     */
    private void ensureContext() {
        if (hiltContext == null) {
            // Reads super.getContext(), so this depends on super.onAttach having already run.
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default ViewModel factory goes through ViewModelFactories with this fragment as
        // owner.
        return ViewModelFactories.wrapFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Package-private, so only classes in app.content can extend this base.
     */
    HiltFragmentBaseC(Function3<LayoutInflater, ViewGroup, Boolean, VB> inflater) {
        super(inflater);
    }
}
