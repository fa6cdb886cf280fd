// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.TTRewardVideoAd, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public interface TTRewardVideoAd {
    void showRewardVideoAd(Activity activity);

    public static interface RewardAdPlayAgainController {
        public static interface Callback {
            void onConditionReturn(Bundle p0);
        }
    }
}
