// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.loader.DrawAdRender, which this repository lacks: a plain class with only the members its callers use.
// The renderer of one draw-feed video ad that a draw load hands to the host.
package com.bytedance.sdk.openadsdk.core.component.loader;

public class DrawAdRender extends com.bytedance.sdk.openadsdk.api.ad.render.AdRenderer {
    private final com.bytedance.sdk.openadsdk.core.settings.AdModel adModel;
    public DrawAdRender() { adModel = null; }
    public DrawAdRender(android.content.Context p0, Object p1, int p2, com.bytedance.sdk.openadsdk.api.ad.request.AdRequest p3) { adModel = p1 instanceof com.bytedance.sdk.openadsdk.core.settings.AdModel ? (com.bytedance.sdk.openadsdk.core.settings.AdModel) p1 : null; }
    public DrawAdRender(android.content.Context p0, com.bytedance.sdk.openadsdk.core.settings.AdModel p1, int p2, com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest p3) { adModel = p1; }
    public com.bytedance.sdk.openadsdk.core.settings.AdModel getAdModel() { return adModel; }
}
