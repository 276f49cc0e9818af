/*
 * Static setter that writes a Preferences instance directly into HomeFragment's dataStore field,
 * without checks.
 */
package app.content;

import app.common.Preferences;

import com.Zenrezo.MuzixPuzix.fragment.HomeFragment;

public abstract class HomeFragmentSetters {

    public static void setCallback(HomeFragment fragment, Preferences dataStore) {
        fragment.dataStore = dataStore;
    }
}
