/*
 * Carries a bidding outcome back to the full-screen flow. A loss makes the loader send the Baidu
 * loss notice and drop the stored ad, and a win marks the request successful.
 */
package ads.init;

import app.ads.config.AdRequest;

public class BiddingResultListener implements AdRequest.AdRequestCallback {
    public final FullScreenAdListener adListener;

    public BiddingResultListener(FullScreenAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void onFail() {
        // Uses the loader's fullScreenAds map, so the FullScreenVideoAd stored under this
        // request's id is the one that gets the loss notice.
        FullScreenVideoLoader loader = adListener.loader;
        loader.reportBiddingFailure(loader.fullScreenAds, adListener.adRequest);
    }

    @Override
    public void onWin() {
        adListener.adRequest.notifySuccess();
    }
}
