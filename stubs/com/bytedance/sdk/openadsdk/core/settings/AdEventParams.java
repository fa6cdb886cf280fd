// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.AdEventParams, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class AdEventParams {
    public void setSilent(boolean p0) { }
    public Object getDownX() { return null; }
    public Object getDownY() { return null; }
    public Object getUpX() { return null; }
    public Object getUpY() { return null; }
    public Object getToolType() { return null; }
    public Object getDeviceId() { return null; }
    public Object getSource() { return null; }
    public Object getTouchPoints() { return null; }
    public void handleClick(android.view.View p0, com.bytedance.sdk.openadsdk.core.settings.AdEventParams p1) { }
}
