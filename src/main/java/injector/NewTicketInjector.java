package injector;

import com.Zenrezo.MuzixPuzix.activity.NewTicketActivity;

/**
 * Declares one method, inject, taking a NewTicketActivity and returning nothing.
 */
public interface NewTicketInjector {
    void inject(NewTicketActivity instance);
}
