package app.di;

import components.RetainedComponent;
import generated.GeneratedComponent;

/**
 * Retained component type, combined with the generated component marker.
 */
public abstract class BaseHiltHolder implements RetainedComponent,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.b_2.d_2,
        GeneratedComponent {
}
