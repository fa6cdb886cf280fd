/*
 * Generic callback for a result of type T, or for a failure string.
 */
package app.callbacks.result;

public interface TypedResultListener<T> {
    void onTypedResult(T result);

    void onResultFailed(String error);
}
