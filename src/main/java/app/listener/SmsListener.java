/*
 * Implementers get either the received code or a timeout signal that carries no data.
 */
package app.listener;

/** Told what the SMS Retriever delivered: the code in a message, or that none came in time. */
public interface SmsListener {
    void onSmsReceived(String code);

    void onSmsTimeout();
}
