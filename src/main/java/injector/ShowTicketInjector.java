package injector;

import com.Zenrezo.MuzixPuzix.activity.ShowTicketActivity;

/**
 * Declares one method, inject, taking a ShowTicketActivity and returning nothing.
 */
public interface ShowTicketInjector {
    void inject(ShowTicketActivity instance);
}
