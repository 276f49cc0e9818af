/*
 * Hilt base for MediaPlaybackService. It lazily creates one ServiceComponentManager per service.
 * In onCreate it injects the service before the parent onCreate runs, so injected fields already
 * exist by then. The injected flag stops a repeat call from injecting twice.
 */
package com.Zenrezo.MuzixPuzix.service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import service.ServiceInjector;


public abstract class MediaPlaybackServiceBase extends app.common.AppService implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the double-checked lock in componentManager publishes a fully built manager to
     * other threads.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentLock = new Object();

    private boolean injected = false;

    MediaPlaybackServiceBase() {
    }

    // Runs the generated injector on this service only once.
    protected void injectIfNeeded() {
        if (!injected) {
            // The cast below assumes the instance is a MediaPlaybackService; any other subclass
            // fails with ClassCastException.
            injected = true;
            ((ServiceInjector) generatedComponent()).inject(
                    (MediaPlaybackService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        injectIfNeeded();
        super.onCreate();
    }

    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

}
