/*
 * Reports either an int-typed file path result or a plain text message.
 */
package app.callbacks.result;

public interface CodedResultListener {
    void onResultCoded(int type, String filePath);

    void onResultMessage(String message);
}
