// Stand-in for the SDK class com.kwad.components.ad.reward.helper.RewardPageHelper, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward.helper;

public class RewardPageHelper {
    public RewardPageHelper() {
    }
    public static void closeRewardPage(android.content.Context p0) { }
    public static int getPlayedSeconds() { return 0; }
}
