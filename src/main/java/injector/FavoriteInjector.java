package injector;

import com.Zenrezo.MuzixPuzix.activity.FavoriteActivity;

/**
 * Declares one method, inject, taking a FavoriteActivity and returning nothing.
 */
public interface FavoriteInjector {
    void inject(FavoriteActivity instance);
}
