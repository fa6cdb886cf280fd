/*
 * Starts Baidu interstitial loads, one ExpressInterstitialAd per AdRequest, bound to the current
 * activity and the request's place id, with an InterstitialAdListener for that request. Loaded ads
 * are kept by request id in loadedAds. Requests arriving while currentAd has status 5 wait in
 * pendingAds until a listener's onAdClose starts them.
 */
package ads.init;

import app.ads.core.config.AdManager;
import app.ads.config.AdRequest;
import app.assets.Logger2;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.prirofen.BaiduAdapter;
import com.util.text.codec.StringCodec;

import android.app.Activity;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class InterstitialAdLoader extends AdBase {
    public AdRequest currentAd;
    public SparseArray<ExpressInterstitialAd> loadedAds = new SparseArray<>();
    public List<AdRequest> pendingAds = new ArrayList<>();

    public void loadAd(AdRequest request) {
        // While the current ad is in state 5, non-bidding requests are queued until it closes
        if (currentAd != null && currentAd.getStatus() == 5) {
            if (!request.isBidding()) {
                pendingAds.add(request);
            }
            // Bidding requests arriving in this state are dropped rather than queued.
            return;
        }
        Activity currentActivity = AdManager.getShared().getCurrentActivity();
        ExpressInterstitialAd ad = new ExpressInterstitialAd(currentActivity, request.getPlaceId());

        ad.setLoadListener(new InterstitialAdListener(this, request));

        // Stored before load() so listener callbacks can find the ad by request id.
        loadedAds.put(request.getId(), ad);
        ad.load();
        Logger2.logDebugMessage(BaiduAdapter.TAG, StringCodec.decode(new byte[]{}, 49) + request.getId());
    }
}
