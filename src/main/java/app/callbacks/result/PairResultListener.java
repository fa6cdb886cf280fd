/*
 * Reports success with message and data, or an int count for a server id.
 */
package app.callbacks.result;

public interface PairResultListener {
    void onSuccess(String message, String data);

    void onResultCount(String serverId, int mail);
}
