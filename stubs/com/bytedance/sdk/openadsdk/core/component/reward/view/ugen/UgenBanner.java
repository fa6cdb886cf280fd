// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.view.ugen.UgenBanner, which this repository lacks: a plain view with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.view.ugen;

import android.content.Context;
import android.widget.FrameLayout;

public class UgenBanner extends FrameLayout {
    public UgenBanner(Context context) { super(context); }
    public void hide() { setVisibility(GONE); }
    public void show(com.bytedance.sdk.openadsdk.core.settings.AdInfo p0, com.bytedance.sdk.openadsdk.core.slot.AdSlotInfo p1) { setVisibility(VISIBLE); }
}
