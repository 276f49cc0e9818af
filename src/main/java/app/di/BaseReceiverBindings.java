/*
 * Abstract base for the app-wide singleton component. It carries the App and push-receiver
 * injectors, the fragment getContext fix entry point, and builder entry points for the
 * activity-retained and service components.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint;
import dagger.hilt.components.SingletonComponent;

public abstract class BaseReceiverBindings implements
        AppInjector, push.PushReceiverInjector,
        SingletonComponent,
        FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        GeneratedComponent {
}
