/*
 * Turns one draw-ad load result into calls on the AdRequest it was built with. Unlike the other
 * Kuaishou load listeners here, it sets no eCPM and stores the ad in no agent.
 */
package adapter.kuaishou.impl.agent;

import app.ads.config.AdRequest;

import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

/** Load result of a Kuaishou draw ad: hands the ad to the request. */
public class KsDrawLoadListener implements KsLoadManager.DrawAdListener {
    private final AdRequest adRequest;

    public KsDrawLoadListener(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    @Override
    public void onError(int code, String message) {
        adRequest.notifyLoadFailed(String.valueOf(code), message);
    }

    @Override
    public void onDrawAdLoad(List<KsDrawAd> ads) {
        // A null list and an empty list both fail the load, with an empty code.
        if (ads == null || ads.isEmpty()) {
            adRequest.notifyLoadFailed("", "no ad");
            return;
        }
        adRequest.onAdLoaded(ads.get(0));
    }
}
