// Stand-in for the SDK class com.kwad.components.ad.reward.presenter.RewardDelayChecker, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward.presenter;

public class RewardDelayChecker {
    public RewardDelayChecker() {
    }
    public static boolean shouldDelay(com.kwad.components.ad.reward.RewardPageContext p0) { return false; }
}
