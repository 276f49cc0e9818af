/*
 * Static factory for DelegatingFactory, whose constructor is package-private; it pairs the
 * view-model creator map with the component builder that every wrapped factory receives.
 */
package lifecycle;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Map;

public abstract class FactoryWrapperModule {

  public static ViewModelFactories.DelegatingFactory createDelegatingFactory(
      Map creators,
      ViewModelComponentBuilder entryPoint) {
    return
        new ViewModelFactories.DelegatingFactory(
            creators, entryPoint);
  }
}
