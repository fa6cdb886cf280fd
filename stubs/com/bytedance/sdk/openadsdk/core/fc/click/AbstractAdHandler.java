// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.fc.click.AbstractAdHandler, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.click;

public class AbstractAdHandler {
    public boolean isPlayableReady() { return false; }
    public void sendPauseEvent() { }
    public void setPaused(boolean p0) { }
    public void onLoad(boolean p0) { }
    public void setState(int p0) { }
    public void onShow() { }
    public void onResult(org.json.JSONObject p0, boolean p1) { }
    public Object getPageManager() { return null; }
    public void attachActivity(android.app.Activity p0) { }
    public void setFullscreen(boolean p0) { }
    public java.util.Map buildEmptyParams() { return null; }
    public void setStatusCallback(com.bytedance.sdk.openadsdk.core.download.status.AdStatusCallback p0) { }
    public void destroy() { }
    public void onModelChanged(Object p0, boolean p1) { }
    public void setStatusCallback(com.bytedance.sdk.openadsdk.core.download.status.AdStatusCallback p0, boolean p1) { }
    public void setLogListener(int p0, com.bytedance.sdk.openadsdk.core.download.logging.listener.AdLogListener p1) { }
    // The id under which the bridge knows this handler.
    public int getHandlerId() { return System.identityHashCode(this); }
    public boolean tryOpenAppLink(android.content.Context p0, com.bytedance.sdk.openadsdk.core.settings.AdModel p1, String p2) { return false; }
    public void onModelChanged(com.bytedance.sdk.openadsdk.core.settings.AdModel p0, boolean p1) { }
}
