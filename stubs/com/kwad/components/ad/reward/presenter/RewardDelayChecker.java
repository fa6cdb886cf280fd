// Stand-in for the SDK class com.kwad.components.ad.reward.presenter.RewardDelayChecker, which this repository lacks: whether the
// reward page waits before it finishes (while its dialog still shows).
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardPageContext;

public class RewardDelayChecker {
    public static boolean shouldDelay(RewardPageContext context) {
        return false;
    }
}
