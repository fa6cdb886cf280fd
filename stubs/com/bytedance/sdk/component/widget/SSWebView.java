// Stand-in for the ad SDK class com.bytedance.sdk.component.widget.SSWebView, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.component.widget;

public class SSWebView {
    public Object setVisibility(int a0) { return null; }
    public SSWebView(Object p0) { }
    public void applyConfig(int p0, Object p1) { }
    public void callJs(int p0, Object p1) { }
    public boolean canGoBack() { return false; }
    public void closePage() { }
    public String getUserAgentString() { return null; }
    public void goBack() { }
    public void notifyShown() { }
    public void setIsPreventTouchEvent(boolean p0) { }
    public void setMaterialMeta(Object p0) { }
}
