/*
 * Reports success as status and message strings, or failure as an Exception.
 */
package app.callbacks.result;

public interface ExceptionListener {
    void onSuccess(String status, String message);

    void onResultError(Exception message);
}
