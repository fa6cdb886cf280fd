// Stand-in for the SDK class com.kwad.components.ad.reward.RewardVerifyManager, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward;

public class RewardVerifyManager {
    public RewardVerifyManager() {
    }
    public static java.lang.String getInstance() { return null; }
}
