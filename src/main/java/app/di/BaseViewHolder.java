/*
 * Abstract base for the view-model-scoped Hilt component, also exposing Hilt's view-model
 * factories entry point.
 */
package app.di;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint;

public abstract class BaseViewHolder implements ViewModelComponent,
        ViewModelFactoriesEntryPoint,
        GeneratedComponent {
}
