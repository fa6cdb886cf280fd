// Stand-in for the SDK type com.kwad.components.ad.reward.dialog.RewardPageController, which this repository lacks: the reward card dialog's state: its reward page and the time played; hands reward-status changes to the page.
package com.kwad.components.ad.reward.dialog;

import com.kwad.components.ad.reward.RewardPageContext;
import com.kwad.components.ad.reward.status.RewardInfo;
import com.kwad.components.core.webview.tachikoma.dialog.TkDialogController;

public class RewardPageController extends TkDialogController {
    private final RewardPageContext rewardPage;

    public RewardPageController(RewardPageContext rewardPage) {
        this.rewardPage = rewardPage;
    }

    public RewardPageContext getRewardPage() {
        return rewardPage;
    }

    public void handleRewardInfo(RewardInfo rewardInfo) {
        if (rewardPage != null && rewardPage.pageView != null) {
            rewardPage.pageView.notifyRefresh();
        }
    }
}
