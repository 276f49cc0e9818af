/*
 * Lets the payment helper tell its caller to hide the progress indicator.
 */
package listener;

/** Told by the payment helper when the payment page has been handed over. */
public interface PaymentCallback {
    void dismissProgress();
}
