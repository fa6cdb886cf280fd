// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.view.ugen.UgenBanner, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.view.ugen;

public class UgenBanner {
    public void hide() { }
    public void show(com.bytedance.sdk.openadsdk.core.settings.AdInfo p0, com.bytedance.sdk.openadsdk.core.slot.AdSlotInfo p1) { }
}
