/*
 * Wraps an activity's or fragment's default ViewModelProvider.Factory in a HiltViewModelFactory.
 * Each static wrap method fetches the DelegatingFactory from the owner's Hilt component through an
 * entry-point interface. The DelegatingFactory then combines the caller's delegate with its
 * creator map and ViewModelComponentBuilder.
 */
package lifecycle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Map;

public abstract class ViewModelFactories {

  public static ViewModelProvider.Factory wrapActivityFactory(
      ComponentActivity activity, ViewModelProvider.Factory delegate) {
    // The activity must be able to supply a component that implements ActivityEntryPoint, which is
    // where the DelegatingFactory comes from.
    DelegatingFactory delegatingFactory =
        ((ActivityEntryPoint) EntryPoints.get(activity, ActivityEntryPoint.class)).getDelegatingFactory();

    return delegatingFactory.createForActivity(activity, delegate);
  }

  public static ViewModelProvider.Factory wrapFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
    DelegatingFactory delegatingFactory =
        ((FragmentEntryPoint) EntryPoints.get(fragment, FragmentEntryPoint.class))
            .getDelegatingFactory();

    return delegatingFactory.createForFragment(fragment, delegate);
  }

  /**
   * Holds the creator map and component builder, so every factory wrapped by one instance uses the
   * same sources.
   */
  public static final class DelegatingFactory {
    private final Map creators;
    private final ViewModelComponentBuilder entryPoint;

    DelegatingFactory(Map creators, ViewModelComponentBuilder entryPoint) {
      this.creators = creators;
      this.entryPoint = entryPoint;
    }

    /**
     * The activity and fragment variants build the same wrapper; only the delegate affects the
     * result.
     */
    ViewModelProvider.Factory createForActivity(ComponentActivity activity, ViewModelProvider.Factory delegate) {
      return wrapFactory(delegate);
    }

    ViewModelProvider.Factory createForFragment(Fragment fragment, ViewModelProvider.Factory delegate) {
      return wrapFactory(delegate);
    }

    private ViewModelProvider.Factory wrapFactory(ViewModelProvider.Factory delegate) {
      // The delegate passes through Preconditions.checkNotNull before it is wrapped.
      delegate = (ViewModelProvider.Factory) Preconditions.checkNotNull(delegate);
      return new HiltViewModelFactory(creators, delegate, entryPoint);

    }
  }

  public interface ActivityEntryPoint {
    DelegatingFactory getDelegatingFactory();
  }

  public interface FragmentEntryPoint {
    DelegatingFactory getDelegatingFactory();
  }
}
