// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.RewardTracker, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward;

import com.bytedance.sdk.openadsdk.api.model.slot.AdRequest;

public class RewardTracker {
    public void markPreload() { }
    public void setResult(int p0) { }
    public void setTimeout(long p0) { }
    public void setType(int p0) { }
    public void setVerify(boolean p0) { }
    public RewardTracker() { }
    public RewardTracker(android.content.Context p0, com.bytedance.sdk.openadsdk.core.settings.AdModel p1, com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest p2) { }
}
