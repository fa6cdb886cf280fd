// Stand-in for the SDK interface com.kwad.components.ad.reward.listener.RewardVerifyListener, which this repository lacks.
package com.kwad.components.ad.reward.listener;

public interface RewardVerifyListener {
    void onRewardVerify();
}
