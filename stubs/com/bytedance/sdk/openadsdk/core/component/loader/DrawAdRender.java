// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.loader.DrawAdRender, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.loader;

public class DrawAdRender {
    public DrawAdRender() { }
    public DrawAdRender(android.content.Context p0, Object p1, int p2, com.bytedance.sdk.openadsdk.api.ad.request.AdRequest p3) { }
}
