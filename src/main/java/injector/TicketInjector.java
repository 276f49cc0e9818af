package injector;

import com.Zenrezo.MuzixPuzix.activity.TicketActivity;

/**
 * Declares one method, inject, taking a TicketActivity and returning nothing.
 */
public interface TicketInjector {
    void inject(TicketActivity instance);
}
