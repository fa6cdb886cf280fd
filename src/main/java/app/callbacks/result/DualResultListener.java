/*
 * Reports either an int-typed file path, or a server id with remote and local paths.
 */
package app.callbacks.result;

public interface DualResultListener {
    void onResultCode(int type, String filePath);

    void onResultTriple(String serverId, String remoteFilePath, String localFilePath);
}
