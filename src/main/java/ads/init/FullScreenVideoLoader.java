/*
 * Creates and loads one Baidu full-screen video ad per request and stores it under the request id,
 * so listeners and loss reports can find it. While currentAd has status 5, non-bidding requests
 * are queued in pendingAds for FullScreenAdListener.onAdClose to load later, and bidding requests
 * are returned without loading.
 */
package ads.init;

import app.ads.core.config.AdManager;
import app.ads.config.AdRequest;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;

import java.util.ArrayList;
import java.util.List;

public class FullScreenVideoLoader extends AdBase {
    public SparseArray<FullScreenVideoAd> fullScreenAds = new SparseArray<>();
    public AdRequest currentAd;
    public List<AdRequest> pendingAds = new ArrayList<>();

    public void loadAd(AdRequest adRequest) {
        if (currentAd != null && currentAd.getStatus() == 5) {
            if (!adRequest.isBidding()) {
                pendingAds.add(adRequest);
            }
            return;
        }

        FullScreenVideoAd fullScreenVideoAd = new FullScreenVideoAd(AdManager.getShared().getApplication(), adRequest.getPlacementId(), new FullScreenAdListener(this, adRequest), false);
        // The ad is stored before load, so the callbacks can look it up by id. A second request
        // with the same id replaces the earlier entry.
        fullScreenAds.put(adRequest.getId(), fullScreenVideoAd);
        fullScreenVideoAd.load();
    }
}
