// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.listener.DownloadListener, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.listener;

public class DownloadListener {
    public void onDownloadStart() { }
    public void onDownloadActive(long p0, long p1, String p2) { }
    public void onDownloadFailed(long p0, long p1, String p2) { }
    public void onDownloadFinished(long p0, long p1, String p2) { }
    public void onDownloadPaused(long p0, long p1, String p2) { }
    public void onIdle() { }
    public void onInstalled(long p0, long p1, String p2) { }
}
