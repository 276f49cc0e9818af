package lifecycle;

import components.ComponentBuilder;
import markers.ModuleMarker;

import java.util.Map;

public abstract class FactoryWrapperModule implements ModuleMarker {

  /**
   * Builds the DelegatingFactory from the creators map and component builder.
   */
  public static ViewModelFactories.DelegatingFactory createDelegatingFactory(
      Map creators,
      ComponentBuilder entryPoint) {
    return
        new ViewModelFactories.DelegatingFactory(
            creators, entryPoint);
  }
}
