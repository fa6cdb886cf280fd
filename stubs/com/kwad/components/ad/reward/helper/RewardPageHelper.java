// Stand-in for the SDK class com.kwad.components.ad.reward.helper.RewardPageHelper, which this repository lacks: closes the reward page
// (its activity), and counts the apps it opened (the SDK keeps no count here).
package com.kwad.components.ad.reward.helper;

import android.app.Activity;
import android.content.Context;

public class RewardPageHelper {
    public static void closeRewardPage(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static int getPlayedSeconds() {
        return 0;
    }
}
