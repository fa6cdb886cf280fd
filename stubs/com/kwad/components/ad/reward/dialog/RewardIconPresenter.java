// Stand-in for the SDK type com.kwad.components.ad.reward.dialog.RewardIconPresenter, which this repository lacks: the reward card's presenter inside its dialog (the card engine isn't rebuilt).
package com.kwad.components.ad.reward.dialog;

import android.content.Context;

import com.kwad.components.ad.reward.RewardPageContext;
import com.kwad.components.core.webview.tachikoma.TkPresenter;

public class RewardIconPresenter extends TkPresenter {
    private final RewardPageContext rewardPage;
    private final long playDuration;

    public RewardIconPresenter(RewardPageContext rewardPage, long playDuration, Context context) {
        this.rewardPage = rewardPage;
        this.playDuration = playDuration;
    }
}
