// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.loader.DrawLoadCallback, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.loader;

public class DrawLoadCallback {
    public DrawLoadCallback() { }
    public DrawLoadCallback(Object p0, com.bytedance.sdk.openadsdk.bridge.ad.load.listener.DrawRenderCallback p1, android.content.Context p2, com.bytedance.sdk.openadsdk.api.ad.request.AdRequest p3, long p4) { }
}
