/*
 * Stores a given UserAction object directly in a BaseToolbarActivity's myUser field, unchecked.
 */
package injector;

import com.Zenrezo.MuzixPuzix.activity.BaseToolbarActivity;
import com.Zenrezo.MuzixPuzix.model.UserAction;

public abstract class BaseActivityFieldInjector {
    public static void injectAction(BaseToolbarActivity instance, UserAction obj) {
        instance.myUser = obj;
    }
}
