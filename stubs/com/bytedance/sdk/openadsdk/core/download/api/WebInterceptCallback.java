// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.api.WebInterceptCallback, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.api;

public class WebInterceptCallback {
    public void release() { }
    public Object setStatusCallback(com.bytedance.sdk.openadsdk.core.download.api.AdStatusCallback p0) { return null; }
    public void setActive(boolean p0) { }
    public void bindActivity(android.app.Activity p0) { }
    public void resume() { }
}
