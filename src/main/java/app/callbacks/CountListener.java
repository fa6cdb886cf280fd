/*
 * Callback that receives a single int count value through onCount.
 */
package app.callbacks;

public interface CountListener {
    void onCount(int value);
}
