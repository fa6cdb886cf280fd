// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.web.WebBridgeRegistry, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.bridge.web;

public class WebBridgeRegistry {
    public static com.bytedance.sdk.component.bridge.web.WebBridgeRegistry getInstance() { return null; }
    public void register(String p0, com.bytedance.sdk.openadsdk.core.video.endcard.web.EndCardHandler1 p1) { }
    public void register(String p0, com.bytedance.sdk.openadsdk.core.video.endcard.web.EndCardHandler2 p1) { }
    public void register(String p0, com.bytedance.sdk.openadsdk.core.video.endcard.web.EndCardHandler3 p1) { }
    public void register(String p0, com.bytedance.sdk.openadsdk.core.video.endcard.web.EndCardHandler4 p1) { }
    public void register(String p0, com.bytedance.sdk.openadsdk.core.video.endcard.web.EndCardHandler5 p1) { }
    public void register(String p0, com.bytedance.sdk.openadsdk.core.video.endcard.web.EndCardHandler6 p1) { }
    public void register(String p0, com.bytedance.sdk.openadsdk.core.video.endcard.web.EndCardHandler7 p1) { }
    public void register(String p0, com.bytedance.sdk.openadsdk.core.video.endcard.web.EndCardHandler8 p1) { }
    public void register(String p0, com.bytedance.sdk.openadsdk.core.video.endcard.web.EndCardHandler9 p1) { }
    public void register(String p0, com.bytedance.sdk.openadsdk.core.video.endcard.web.EndCardHandler10 p1) { }
    public void register(String p0, com.bytedance.sdk.openadsdk.core.video.endcard.web.EndCardHandler11 p1) { }
    public void register(String p0, com.bytedance.sdk.openadsdk.core.video.endcard.web.EndCardHandler12 p1) { }
    public void register(String p0, com.bytedance.sdk.openadsdk.core.video.endcard.web.EndCardHandler13 p1) { }
    public void register(String p0, com.bytedance.sdk.openadsdk.core.video.endcard.web.EndCardHandler14 p1) { }
    public void register(String p0, com.bytedance.sdk.openadsdk.core.video.endcard.web.EndCardHandler15 p1) { }
    public void register(String p0, com.bytedance.sdk.openadsdk.core.video.endcard.web.EndCardHandler16 p1) { }
    public void register(String p0, com.bytedance.sdk.openadsdk.core.video.endcard.web.EndCardHandler17 p1) { }
    public void register(String p0, Object p1) { }
}
