/*
 * Callback that delivers a single int result through onIntResult.
 */
package app.callbacks;

public interface IntCallback {
    void onIntResult(int value);
}
