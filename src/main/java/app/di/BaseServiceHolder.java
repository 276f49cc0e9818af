package app.di;

import components.ServiceComponent;
import generated.GeneratedComponent;
import service.ServiceInjector;

/**
 * Service component type; implements ServiceInjector so services can be injected through it.
 */
public abstract class BaseServiceHolder implements ServiceInjector,
        ServiceComponent,
        GeneratedComponent {
}
