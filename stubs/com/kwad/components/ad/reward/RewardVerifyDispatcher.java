// Stand-in for the SDK class com.kwad.components.ad.reward.RewardVerifyDispatcher, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward;

public class RewardVerifyDispatcher {
    public RewardVerifyDispatcher() {
    }
    public static java.lang.String getInstance() { return null; }
}
