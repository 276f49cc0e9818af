package injector;

import com.Zenrezo.MuzixPuzix.activity.MainActivity;

/**
 * Declares one method, inject, taking a MainActivity and returning nothing.
 */
public interface MainInjector {
    void inject(MainActivity instance);
}
