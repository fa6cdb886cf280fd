// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.callback.AdStatusCallback, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.callback;

public class AdStatusCallback {
    public void onTimeout() { }
    public void onPlayStart(long p0, long p1, String p2, String p3) { }
    public void onPlayEnd(long p0, long p1, String p2, String p3) { }
    public void onProgress(long p0, long p1, String p2, String p3) { }
    public void onEventData(String p0, String p1) { }
    public void onTick(long p0, String p1, String p2) { }
}
