/*
 * Reports plain success, or a result at an int position together with a key.
 */
package app.callbacks.result;

public interface IndexResultListener {
    void onSuccess();

    void onResultIndexed(int position, String key);
}
