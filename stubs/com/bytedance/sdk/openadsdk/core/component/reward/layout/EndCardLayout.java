// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.layout.EndCardLayout, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

// The playable page's layout: keeps its countdown text's visibility and seconds.
public class EndCardLayout extends BaseRewardLayout {
    private int countdownVisibility = android.view.View.GONE;
    private int countdownSeconds;
    public EndCardLayout() { }
    public EndCardLayout(android.app.Activity activity, com.bytedance.sdk.openadsdk.core.settings.AdModel adModel, boolean landscape) { }
    public void updateCountdownText(int p0, int p1) { countdownVisibility = p0; countdownSeconds = p1; }
    public int getCountdownVisibility() { return countdownVisibility; }
    public int getCountdownSeconds() { return countdownSeconds; }
}
