// Stand-in for the SDK class com.kwad.components.ad.reward.status.RewardStatusListener, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward.status;

public class RewardStatusListener {
    public RewardStatusListener() {
    }
    public void onRewardChanged(com.kwad.components.ad.reward.status.RewardInfo p0) { }
}
