/*
 * Forwards the SDK callbacks of one shown interstitial to its AdRequest. Play start, play end and
 * skip do nothing, so the show is reported only by onAdShow.
 */
package adapter.kuaishou.impl.agent;

import app.ads.config.AdRequest;

import com.kwad.sdk.api.KsInterstitialAd;

/** Reports a shown Kuaishou interstitial's show, click, errors and close to its request. */
public class KsInteractionListener implements KsInterstitialAd.AdInteractionListener {
    private final AdRequest adRequest;

    public KsInteractionListener(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    @Override
    public void onAdClicked() {
        adRequest.onAdClicked();
    }

    @Override
    public void onAdShow() {
        adRequest.onAdShown();
    }

    @Override
    public void onAdClosed() {
        // onAdClosed reports only the close, while onPageDismiss reports the close and then the
        // finish. If the SDK fires both, the request hears notifyAdClosed twice.
        adRequest.notifyAdClosed();
    }

    @Override
    public void onPageDismiss() {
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
    }

    @Override
    public void onSkippedAd() {
    }
}
