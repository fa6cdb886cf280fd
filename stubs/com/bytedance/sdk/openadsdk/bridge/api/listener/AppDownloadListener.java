// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.api.listener.AppDownloadListener, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.api.listener;

public class AppDownloadListener {
    public void onIdle() { }
    public void onDownloadActive(long p0, long p1, String p2, String p3) { }
    public void onDownloadFailed(long p0, long p1, String p2, String p3) { }
    public void onDownloadPaused(long p0, long p1, String p2, String p3) { }
    public void onInstalled(String p0, String p1) { }
    public void onDownloadFinished(long p0, String p1, String p2) { }
}
