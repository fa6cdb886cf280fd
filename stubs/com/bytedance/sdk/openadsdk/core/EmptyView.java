// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.EmptyView, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class EmptyView {
    public void setAdType(int p0) { }
    public void reportEvent(String event) { }
    public void setNeedCheckingShow(boolean p0) { }
    public void onWindowFocusChanged(boolean p0) { }
    public void onAttachedToWindow() { }
    public void onDetachedFromWindow() { }
    public void onShow(android.view.View p0, java.util.Map p1) { }
    public EmptyView() { }
    public EmptyView(android.content.Context p0, com.bytedance.sdk.openadsdk.core.component.splash.TsView p1, int p2) { }
    public void setAdInfo(Object p0, String p1) { }
}
