// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.interaction.AdClickHandler, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.interaction;

public class AdClickHandler {
    public <T> T getComponent(Class<T> p0) { return null; }
    public void onClick(com.bytedance.sdk.openadsdk.core.component.splash.TsView p0) { }
    public void setDislikeView(Object p0) { }
    public void handleClick(android.view.View p0, com.bytedance.sdk.openadsdk.core.settings.AdEventParams p1) { }
    public AdClickHandler() { }
    public AdClickHandler(android.content.Context p0, Object p1, String p2, int p3) { }
    public static class ClickArea {
        public float left;
        public float top;
        public float right;
        public float bottom;
    }
}
