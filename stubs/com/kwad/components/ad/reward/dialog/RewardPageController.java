// Stand-in for the SDK class com.kwad.components.ad.reward.dialog.RewardPageController, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward.dialog;

public class RewardPageController extends com.kwad.components.core.webview.tachikoma.dialog.TkDialogController {
    public Object playDuration;
    public RewardPageController() {
    }
    public RewardPageController(com.kwad.components.ad.reward.RewardPageContext p0) {
    }
    public boolean getRewardPage() { return false; }
    public void handleRewardInfo(com.kwad.components.ad.reward.status.RewardInfo p0) { }
}
