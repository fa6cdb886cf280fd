// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.EmptyView, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class EmptyView extends android.view.View {
    public interface Callback {
        void onWindowFocusChanged(boolean p0);
        void onAttachedToWindow();
        void onDetachedFromWindow();
        void onShow(android.view.View p0, java.util.Map<String, Object> p1);
    }
    private Callback callback;
    public void setCallback(Callback p0) { callback = p0; }
    public void setAdType(int p0) { }
    public void reportEvent(String event) { }
    public void setNeedCheckingShow(boolean p0) { }
    public void onWindowFocusChanged(boolean p0) { if (callback != null) callback.onWindowFocusChanged(p0); }
    // attached is taken as shown: the stand-in has no exposure check
    public void onAttachedToWindow() { super.onAttachedToWindow(); if (callback != null) { callback.onAttachedToWindow(); callback.onShow(this, new java.util.HashMap<String, Object>()); } }
    public void onDetachedFromWindow() { super.onDetachedFromWindow(); if (callback != null) callback.onDetachedFromWindow(); }
    public void onShow(android.view.View p0, java.util.Map p1) { }
    public EmptyView() { super(null); }
    public EmptyView(android.content.Context p0, com.bytedance.sdk.openadsdk.core.component.splash.TsView p1, int p2) { super(p0); }
    public void setAdInfo(Object p0, String p1) { }
}
