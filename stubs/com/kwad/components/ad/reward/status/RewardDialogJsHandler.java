// Stand-in for the SDK class com.kwad.components.ad.reward.status.RewardDialogJsHandler, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward.status;

public class RewardDialogJsHandler {
    public RewardDialogJsHandler() {
    }
    public RewardDialogJsHandler(com.kwad.components.ad.reward.status.RewardStatusListener p0) {
    }
}
