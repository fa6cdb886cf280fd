// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.AdControllerFactory, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download;

public class AdControllerFactory {
    public static com.bytedance.sdk.openadsdk.core.download.callback.WebInterceptCallback createController(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity p0, Object p1, String p2, boolean p3) { return null; }
    public static com.bytedance.sdk.openadsdk.core.download.callback.WebInterceptCallback createControllerForUrl(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity p0, String p1, Object p2, String p3) { return null; }
}
