// Stand-in for the SDK class com.kwad.components.ad.reward.config.RewardConfigManager, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward.config;

public class RewardConfigManager {
    public RewardConfigManager() {
    }
    public static long getCouponStayDuration() { return 0L; }
}
