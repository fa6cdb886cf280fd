// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.live.LiveManager, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live;

public class LiveManager {
    public static com.bytedance.sdk.openadsdk.core.live.LiveManager getInstance() { return null; }
    public void record(com.bytedance.sdk.openadsdk.crash.TypeHolder p0) { }
    public void setCurrentAd(Object p0) { }
    public Object getLiveState() { return null; }
    public Object getClickState() { return null; }
    public Object getVersion() { return null; }
    public int open(String p0) { return 0; }
}
