/*
 * Handles one full-screen video load for its AdRequest. On success the first ad of the list goes
 * into the KsPlaqueVideoAgent's adMap under the request key, replacing any earlier ad for that
 * key. Its eCPM is copied only for bidding requests.
 */
package adapter.kuaishou.impl.agent;

import app.ads.config.AdRequest;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

/** Load result of a Kuaishou full-screen video: keeps the ad in its agent and reports the load to the request. */
public class KsFullScreenLoadListener implements KsLoadManager.FullScreenVideoAdListener {
    private final KsPlaqueVideoAgent agent;
    private final AdRequest adRequest;

    public KsFullScreenLoadListener(KsPlaqueVideoAgent agent, AdRequest adRequest) {
        this.agent = agent;
        this.adRequest = adRequest;
    }

    @Override
    public void onError(int code, String message) {
        adRequest.notifyLoadFailed(String.valueOf(code), message);
    }

    @Override
    public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads) {
        if (ads == null || ads.isEmpty()) {
            adRequest.notifyLoadFailed("", "no ad");
            return;
        }
        KsFullScreenVideoAd ad = ads.get(0);
        // The ad is stored before onAdLoaded, so the map already holds it when the request learns
        // of the load.
        agent.adMap.put(adRequest.getAdKey(), ad);
        if (adRequest.isBidding()) {
            adRequest.setEcpm(ad.getECPM());
        }
        adRequest.onAdLoaded(ad);
    }
}
