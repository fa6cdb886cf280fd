/*
 * Declares one no-argument callback, onFinish, used as a finish signal.
 */
package app.callbacks;

public interface DismissListener {
    void onFinish();
}
