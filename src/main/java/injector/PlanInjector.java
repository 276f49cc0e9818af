package injector;

import com.Zenrezo.MuzixPuzix.activity.PlanActivity;

/**
 * Declares one method, inject, taking a PlanActivity and returning nothing.
 */
public interface PlanInjector {
    void inject(PlanActivity instance);
}
