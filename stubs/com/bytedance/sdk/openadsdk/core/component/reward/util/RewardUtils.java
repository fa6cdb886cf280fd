// Stand-in for the bundled ad SDK helper com.bytedance.sdk.openadsdk.core.component.reward.util.RewardUtils, which this repository lacks: the reward type is the ad's own.
package com.bytedance.sdk.openadsdk.core.component.reward.util;

import com.bytedance.sdk.openadsdk.core.settings.AdModel;

public class RewardUtils {
    public static int getRewardType(AdModel ad) {
        return ad == null ? 0 : ad.getRewardType();
    }
}
