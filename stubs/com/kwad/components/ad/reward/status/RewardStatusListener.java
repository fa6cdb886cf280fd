// Stand-in for the SDK type com.kwad.components.ad.reward.status.RewardStatusListener, which this repository lacks: hears the reward status change.
package com.kwad.components.ad.reward.status;

public interface RewardStatusListener {
    void onRewardChanged(RewardInfo rewardInfo);
}
