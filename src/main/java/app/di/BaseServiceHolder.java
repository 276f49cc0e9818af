/*
 * Abstract base for the service-scoped Hilt component, carrying the service injector interface.
 */
package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;
import service.ServiceInjector;

public abstract class BaseServiceHolder implements ServiceInjector,
        ServiceComponent,
        GeneratedComponent {
}
