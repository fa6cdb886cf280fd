// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.callback.WebInterceptCallback, which this repository lacks: a plain interface with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.callback;

public interface WebInterceptCallback {
    void detach(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity p0);
    void release();
    void resume();
    Object setStatusCallback(com.bytedance.sdk.openadsdk.core.download.callback.AdStatusCallback p0);
    Object setState(Object p0);
    Object addLogListener(int p0, com.bytedance.sdk.openadsdk.core.download.event.handler.AdLogListener p1);
    void setInteractionType(int p0);
    void bind(org.json.JSONObject p0, boolean p1);
}
