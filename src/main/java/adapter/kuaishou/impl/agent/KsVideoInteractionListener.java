/*
 * Forwards the callbacks of one shown reward video to its AdRequest. On the reward callback it
 * sets the agent's rewarded flag before calling onReward. This listener only sets that flag; it
 * never clears it.
 */
package adapter.kuaishou.impl.agent;

import app.ads.config.AdRequest;

import com.kwad.sdk.api.KsRewardVideoAd;

/** Reports a shown Kuaishou reward video's show, reward, click, errors and close to its request. */
public class KsVideoInteractionListener extends KsRewardVideoAd.RewardAdInteractionListener {
    private final KsVideoAgent agent;
    private final AdRequest adRequest;

    public KsVideoInteractionListener(KsVideoAgent agent, AdRequest adRequest) {
        this.agent = agent;
        this.adRequest = adRequest;
    }

    @Override
    public void onAdClicked() {
        adRequest.onAdClicked();
    }

    @Override
    public void onVideoPlayStart() {
        adRequest.onAdShown();
    }

    @Override
    public void onRewardVerify() {
        agent.rewarded = true;
        adRequest.onReward();
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        adRequest.notifyShowFailed(String.valueOf(code), "video play error " + extra);
    }

    @Override
    public void onPageDismiss() {
        // The dismiss reports closed and then finished, the same order the other interaction
        // listeners use.
        adRequest.notifyAdClosed();
        adRequest.notifyAdFinished();
    }
}
