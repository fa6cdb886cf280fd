// Stand-in for the SDK class com.kwad.components.ad.reward.RewardFlowController, which this repository lacks: told when a reward page's
// flow completes; the SDK's follow-up flow (next ad, extra reward) isn't here.
package com.kwad.components.ad.reward;

public class RewardFlowController {
    public static void handlePageCompletion(RewardPageContext context) {
    }
}
