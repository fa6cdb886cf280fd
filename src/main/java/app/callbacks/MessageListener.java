/*
 * Message callback with one method each for a message, an error text and an end signal.
 */
package app.callbacks;

public interface MessageListener {
    void onMessage(String message);

    void onMessageError(String error);

    void onMessageEnd();
}
