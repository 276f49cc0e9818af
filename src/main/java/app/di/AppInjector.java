/*
 * Declares the call that fills an App instance's injected fields.
 */
package app.di;

import com.Zenrezo.MuzixPuzix.App;

public interface AppInjector {
    void inject(App app);
}
