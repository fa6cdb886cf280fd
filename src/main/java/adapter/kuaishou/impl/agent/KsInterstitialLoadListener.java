/*
 * Turns one interstitial load result into calls on the AdRequest. An SDK error or an empty list
 * fails the load. Otherwise the first ad is kept in the KsPlaqueAgent's adMap under the request
 * key, its eCPM is copied for bidding requests, and then the load is reported.
 */
package adapter.kuaishou.impl.agent;

import app.ads.config.AdRequest;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

/** Load result of a Kuaishou interstitial ad: keeps the ad in its agent and reports the load to the request. */
public class KsInterstitialLoadListener implements KsLoadManager.InterstitialAdListener {
    private final KsPlaqueAgent agent;
    private final AdRequest adRequest;

    public KsInterstitialLoadListener(KsPlaqueAgent agent, AdRequest adRequest) {
        this.agent = agent;
        this.adRequest = adRequest;
    }

    @Override
    public void onError(int code, String message) {
        adRequest.notifyLoadFailed(String.valueOf(code), message);
    }

    @Override
    public void onInterstitialAdLoad(List<KsInterstitialAd> ads) {
        if (ads == null || ads.isEmpty()) {
            adRequest.notifyLoadFailed("", "no ad");
            return;
        }
        KsInterstitialAd ad = ads.get(0);
        agent.adMap.put(adRequest.getAdKey(), ad);
        // A non-bidding request gets no eCPM from this ad.
        if (adRequest.isBidding()) {
            adRequest.setEcpm(ad.getECPM());
        }
        adRequest.onAdLoaded(ad);
    }
}
