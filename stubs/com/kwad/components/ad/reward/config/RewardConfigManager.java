// Stand-in for the SDK class com.kwad.components.ad.reward.config.RewardConfigManager, which this repository lacks: reward config values
// (config items, see ConfigItem); only the members its callers use.
package com.kwad.components.ad.reward.config;

import com.kwad.sdk.core.config.item.LongConfigItem;

public class RewardConfigManager {
    private static final LongConfigItem couponStayDuration = new LongConfigItem("couponStayDuration", 0L);

    public static long getCouponStayDuration() {
        return couponStayDuration.getLong();
    }
}
