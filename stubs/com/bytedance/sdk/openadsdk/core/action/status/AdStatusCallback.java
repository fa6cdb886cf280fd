// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.action.status.AdStatusCallback, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.action.status;

public class AdStatusCallback {
    public void onIdle() { }
    public void onDownloadActive(long total, long current, String fileName, String appName) { }
    public void onDownloadFailed(long total, long current, String fileName, String appName) { }
    public void onDownloadPaused(long total, long current, String fileName, String appName) { }
    public void onDownloadFinished(long total, String fileName, String appName) { }
    public void onInstalled(String fileName, String appName) { }
}
