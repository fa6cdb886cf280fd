package adapter.kuaishou.impl.agent;

import app.ads.config.AdRequest;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

/** Load result of a Kuaishou splash ad: keeps the ad in its agent and reports the load to the request. */
public class KsSplashAdListener implements KsLoadManager.SplashScreenAdListener {
    private final KsSplashAgent agent;
    private final AdRequest adRequest;

    public KsSplashAdListener(KsSplashAgent agent, AdRequest adRequest) {
        this.agent = agent;
        this.adRequest = adRequest;
    }

    @Override
    public void onError(int code, String message) {
        adRequest.notifyLoadFailed(String.valueOf(code), message);
    }

    @Override
    public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
        if (ad == null) {
            adRequest.notifyLoadFailed("", "no ad");
            return;
        }
        agent.adMap.put(adRequest.getAdKey(), ad);
        if (adRequest.isBidding()) {
            adRequest.setEcpm(ad.getECPM());
        }
        adRequest.onAdLoaded(ad);
    }
}
