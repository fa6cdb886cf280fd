/*
 * Declares a single no-argument callback that signals success.
 */
package app.callbacks;

public interface SuccessListener {
    void onSuccess();
}
