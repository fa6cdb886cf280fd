// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.SlotSettings, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class SlotSettings extends com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest {
    public SlotSettings() {
        super(null);
    }

    public SlotSettings(com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest slot) {
        super(slot);
    }
}
