package injector;

import com.Zenrezo.MuzixPuzix.activity.DetailActivity;

/**
 * Declares one method, inject, taking a DetailActivity and returning nothing.
 */
public interface DetailActivityInjector {
    void inject(DetailActivity instance);
}
