// Stand-in for the SDK type com.kwad.components.ad.reward.dialog.RewardEventHandler, which this repository lacks: hands a reward-status change on.
package com.kwad.components.ad.reward.dialog;

import com.kwad.components.ad.reward.status.RewardInfo;

public interface RewardEventHandler {
    void dispatchEvent(RewardInfo rewardInfo);
}
