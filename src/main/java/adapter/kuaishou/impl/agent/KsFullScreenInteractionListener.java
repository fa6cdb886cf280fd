/*
 * Forwards the SDK callbacks of one shown full-screen video to its AdRequest and keeps the agent's
 * showStates entry for the request key in step with them. The entry is set when playback starts
 * and removed when the page is dismissed. The play-end and skip callbacks do nothing, so only the
 * dismiss reports closed and then finished.
 */
package adapter.kuaishou.impl.agent;

import app.ads.config.AdRequest;

import com.kwad.sdk.api.KsFullScreenVideoAd;

/** Reports a shown Kuaishou full-screen video's show, click, errors and close to its request. */
public class KsFullScreenInteractionListener implements KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    private final KsPlaqueVideoAgent agent;
    private final AdRequest adRequest;

    public KsFullScreenInteractionListener(KsPlaqueVideoAgent agent, AdRequest adRequest) {
        this.agent = agent;
        this.adRequest = adRequest;
    }

    @Override
    public void onAdClicked() {
        adRequest.onAdClicked();
    }

    @Override
    public void onPageDismiss() {
        agent.showStates.remove(adRequest.getAdKey());
        adRequest.notifyAdClosed();
        adRequest.notifyAdFinished();
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        adRequest.notifyShowFailed(String.valueOf(code), "video play error " + extra);
    }

    @Override
    public void onVideoPlayEnd() {
    }

    @Override
    public void onVideoPlayStart() {
        // The key is marked as shown when playback starts, not when the ad loads.
        agent.showStates.put(adRequest.getAdKey(), Boolean.TRUE);
        adRequest.onAdShown();
    }

    @Override
    public void onSkippedVideo() {
    }
}
