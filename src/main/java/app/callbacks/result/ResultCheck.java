/*
 * Check callback that answers whether something is ready by returning a boolean.
 */
package app.callbacks.result;

public interface ResultCheck {
    boolean isReady();
}
