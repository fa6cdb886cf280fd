// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.visibility.AnimationConfig, which this repository lacks: a click handler for an ad's view in its container, with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.visibility;

public class AnimationConfig extends AdClickHandler {
    protected android.content.Context context;
    protected com.bytedance.sdk.openadsdk.core.settings.AdModel adModel;
    protected android.view.View container;
    protected int scene;
    public AnimationConfig() { }
    public AnimationConfig(android.content.Context context, com.bytedance.sdk.openadsdk.core.settings.AdModel adModel, android.view.View container, int scene) {
        this.context = context;
        this.adModel = adModel;
        this.container = container;
        this.scene = scene;
    }
    public void handleClick(android.view.View p0, com.bytedance.sdk.openadsdk.core.settings.AdEventParams p1) { super.handleClick(p0, p1); }
}
