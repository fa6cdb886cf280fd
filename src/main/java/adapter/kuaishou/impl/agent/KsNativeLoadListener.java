/*
 * Handles one native-ad load for its AdRequest. The first ad of a non-empty list goes into the
 * KsMsgNativeAgent's adMap under the request key, replacing any ad already stored for that key,
 * and then the request is told of the load.
 */
package adapter.kuaishou.impl.agent;

import app.ads.config.AdRequest;

import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

/** Load result of a Kuaishou native ad: keeps the ad in its agent and reports the load to the request. */
public class KsNativeLoadListener implements KsLoadManager.NativeAdListener {
    private final KsMsgNativeAgent agent;
    private final AdRequest adRequest;

    public KsNativeLoadListener(KsMsgNativeAgent agent, AdRequest adRequest) {
        this.agent = agent;
        this.adRequest = adRequest;
    }

    @Override
    public void onError(int code, String message) {
        adRequest.notifyLoadFailed(String.valueOf(code), message);
    }

    @Override
    public void onNativeAdLoad(List<KsNativeAd> ads) {
        // A null or empty list fails the load with an empty code, and no ad is stored.
        if (ads == null || ads.isEmpty()) {
            adRequest.notifyLoadFailed("", "no ad");
            return;
        }
        KsNativeAd ad = ads.get(0);
        agent.adMap.put(adRequest.getAdKey(), ad);
        if (adRequest.isBidding()) {
            adRequest.setEcpm(ad.getECPM());
        }
        adRequest.onAdLoaded(ad);
    }
}
