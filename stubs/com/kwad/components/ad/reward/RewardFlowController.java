// Stand-in for the SDK class com.kwad.components.ad.reward.RewardFlowController, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward;

public class RewardFlowController {
    public RewardFlowController() {
    }
    public static void handlePageCompletion(com.kwad.components.ad.reward.RewardPageContext p0) { }
}
