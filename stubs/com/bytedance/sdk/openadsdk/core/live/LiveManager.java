// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.live.LiveManager, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live;

public class LiveManager {
    private static final com.bytedance.sdk.openadsdk.core.live.LiveManager INSTANCE = new com.bytedance.sdk.openadsdk.core.live.LiveManager();
    public static com.bytedance.sdk.openadsdk.core.live.LiveManager getInstance() { return INSTANCE; }
    public void refresh() { }
    public void start() { }
    public void record(com.bytedance.sdk.openadsdk.crash.TypeHolder p0) { }
    public void setCurrentAd(Object p0) { }
    public int getLiveState() { return 0; }
    public int getClickState() { return 0; }
    public int getVersion() { return 0; }
    public int open(String p0) { return 0; }
    public boolean isLiveAd(Object p0) { return false; }
    public int checkLive(Object p0, com.bytedance.sdk.openadsdk.core.live.action.LiveCallback p1, String p2) { return 0; }
    public int openLive(android.content.Context p0, Object p1, java.util.HashMap p2) { return 0; }
    public int dispatchAction(android.content.Context p0, Object p1, java.util.HashMap p2) { return 0; }
    public void reportEvent(String p0, Object p1, long p2) { }
    public void clearPending() { }
    public Object getSessionToken() { return null; }
    public void onPlayStart(Object p0) { }
    public String getStreamUrl() { return null; }
    public int getLiveStatus(Object p0) { return 0; }
    public int openLiveRoom(Object p0, com.bytedance.sdk.openadsdk.core.live.callback.LiveResultCallback p1, String p2) { return 0; }
    public int tryOpenLive(android.content.Context p0, Object p1, java.util.Map p2) { return 0; }
    public void bindView(android.view.View p0, Object p1, java.util.Map p2, java.util.Map p3) { }
    public int query(LiveBridge.Callback p0, boolean p1) { return 0; }
    public int getLiveSwitch() { return 0; }
    public int getLiveState(Object p0) { return 0; }
    private volatile String pluginType;
    public String getPluginType() { return pluginType; }
    public boolean isLive(Object p0) { return isLiveAd(p0); }
}
