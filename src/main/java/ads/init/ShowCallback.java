/*
 * Receives the bid outcome for one request whose ad is cached: a win shows the request, and a
 * failure hands the loader's ad map and the request to the loader's reportBiddingFailure.
 */
package ads.init;

import app.ads.config.AdRequest;

public class ShowCallback implements AdRequest.AdRequestCallback {
    public final InterstitialAdListener listener;

    @Override
    public void onFail() {
        InterstitialAdListener interstitialAdListener = this.listener;
        interstitialAdListener.loader.reportBiddingFailure(interstitialAdListener.loader.loadedAds, interstitialAdListener.request);
    }


    public ShowCallback(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onWin() {
        this.listener.request.show();
    }
}
