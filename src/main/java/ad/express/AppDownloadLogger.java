/*
 * Each Pangle download callback becomes one log line under the same tag, naming the app and, while
 * bytes are still moving, the count so far over the total. Failures go to the error log and every
 * other state to the debug log, while the idle state writes nothing.
 */
package ad.express;

import app.assets.Logger2;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/** Logs the download of the app that a reward video offers. */
public class AppDownloadLogger implements TTAppDownloadListener {
    private static final String TAG = "AppDownloadLogger";

    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Reads as, for example, "Game 512000/2048000" when a quarter of the file has arrived; the
        // file name is not logged here.
        Logger2.logDebugMessage(TAG, appName + " " + currBytes + "/" + totalBytes);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        Logger2.logDebugMessage(TAG, appName + " paused " + currBytes + "/" + totalBytes);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Logger2.logError(TAG, appName + " failed " + currBytes + "/" + totalBytes);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        // At this point only the saved file's name is logged, not the byte count.
        Logger2.logDebugMessage(TAG, appName + " finished " + fileName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        Logger2.logDebugMessage(TAG, appName + " installed");
    }
}
