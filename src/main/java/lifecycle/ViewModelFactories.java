package lifecycle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import checks.NullChecks;
import components.ComponentBuilder;
import entrypoints.EntryPointAccess;

import java.util.Map;

/**
 * Entry points for wrapping a ViewModel factory so that it can draw on the component's creators
 * map while keeping a caller-supplied fallback.
 */
public abstract class ViewModelFactories {

  /**
   * The DelegatingFactory is fetched through the activity's entry point, so each activity gets the
   * instance its own component provides.
   */
  public static ViewModelProvider.Factory wrapActivityFactory(
      ComponentActivity activity, ViewModelProvider.Factory delegate) {
    DelegatingFactory delegatingFactory =
        ((ActivityEntryPoint) EntryPointAccess.get(activity, ActivityEntryPoint.class)).getDelegatingFactory();

    return delegatingFactory.createForActivity(activity, delegate);
  }

  public static ViewModelProvider.Factory wrapFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
    DelegatingFactory delegatingFactory =
        ((FragmentEntryPoint) EntryPointAccess.get(fragment, FragmentEntryPoint.class))
            .getDelegatingFactory();

    return delegatingFactory.createForFragment(fragment, delegate);
  }

  /**
   * Every factory it wraps shares this instance's creators map and entry point. Only the delegate
   * differs per call.
   */
  public static final class DelegatingFactory {
    private final Map creators;
    private final ComponentBuilder entryPoint;

    DelegatingFactory(Map creators, ComponentBuilder entryPoint) {
      this.creators = creators;
      this.entryPoint = entryPoint;
    }

    /**
     * The activity is not used; only the delegate shapes the result.
     */
    ViewModelProvider.Factory createForActivity(ComponentActivity activity, ViewModelProvider.Factory delegate) {
      return wrapFactory(delegate);
    }

    ViewModelProvider.Factory createForFragment(Fragment fragment, ViewModelProvider.Factory delegate) {
      return wrapFactory(delegate);
    }

    private ViewModelProvider.Factory wrapFactory(ViewModelProvider.Factory delegate) {
      // The delegate passes through NullChecks.checkNotNull before it is wrapped.
      delegate = (ViewModelProvider.Factory) NullChecks.checkNotNull(delegate);
      return new ViewModelFactory(creators, delegate, entryPoint);

    }
  }

  public interface ActivityEntryPoint {
    DelegatingFactory getDelegatingFactory();
  }

  public interface FragmentEntryPoint {
    DelegatingFactory getDelegatingFactory();
  }
}
