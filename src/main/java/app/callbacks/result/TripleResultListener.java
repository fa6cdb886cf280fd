/*
 * Reports a channel, filename and path triple, an empty result, or an action index.
 */
package app.callbacks.result;

public interface TripleResultListener {
    void onResultTriples(String channel, String filename, String filePath);

    void onResultEmpty();

    void onResultIndex(int action);
}
