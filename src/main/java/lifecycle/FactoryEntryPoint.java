/*
 * Marker interface that adds no members to the Hilt view-model factory entry point it extends.
 */
package lifecycle;

public interface FactoryEntryPoint extends dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
}
