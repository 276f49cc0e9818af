package app.di;

import components.ViewModelComponent;
import generated.GeneratedComponent;
import lifecycle.ViewModelProviderFactory.ViewModelEntryPoint;

/**
 * ViewModel component type, exposing ViewModelEntryPoint with the generated component marker.
 */
public abstract class BaseViewHolder implements ViewModelComponent,
        ViewModelEntryPoint,
        GeneratedComponent {
}
