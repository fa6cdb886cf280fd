// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.api.AdStatusCallback, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.api;

public class AdStatusCallback extends com.bytedance.sdk.openadsdk.core.action.status.AdStatusCallback {
    public void onIdle() { }
    public void onDownloadActive(long p0, long p1, String p2, String p3) { }
    public void onDownloadFailed(long p0, long p1, String p2, String p3) { }
    public void onDownloadPaused(long p0, long p1, String p2, String p3) { }
    public void onInstalled(String p0, String p1) { }
    public void onDownloadFinished(long p0, String p1, String p2) { }
}
