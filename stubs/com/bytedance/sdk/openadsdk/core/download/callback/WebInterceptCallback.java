// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.callback.WebInterceptCallback, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.callback;

public class WebInterceptCallback {
    public void detach(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity p0) { }
    public void release() { }
    public void resume() { }
    public Object setStatusCallback(com.bytedance.sdk.openadsdk.core.download.callback.AdStatusCallback p0) { return null; }
    public Object setState(Object p0) { return null; }
    public Object addLogListener(int p0, com.bytedance.sdk.openadsdk.core.download.event.handler.AdLogListener p1) { return null; }
    public void setInteractionType(int p0) { }
    public void bind(org.json.JSONObject p0, boolean p1) { }
}
