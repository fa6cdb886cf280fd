/*
 * Builds the parameter map handed to the Baidu SDK's biddingFail calls and sends that loss notice
 * for whichever loaded ad object is stored under a request's id. Subclasses keep those objects in
 * a SparseArray keyed by AdRequest id. reportBiddingFailure reads the entry for the request, sends
 * the notice only for a bidding request, and then removes the entry.
 */
package ads.init;

import app.ads.config.AdRequest;
import app.assets.Logger2;
import ad.box.util.RemoteConfigManager;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.prirofen.BaiduAdapter;
import com.text.codec.base.StringDecoder;

import java.util.LinkedHashMap;
import java.util.Random;

public class AdBase {
    /**
     * Returns an insertion-ordered map holding, in order, a Unix time in seconds, the fixed value
     * 3, a random value, an ad type chosen from winBid, and the ecpm. Three more entries are added
     * when isWinner is false.
     */
    public static LinkedHashMap<String, Object> buildParams(String winBid, boolean isWinner, int ecpm) {
        LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
        // Integer division drops the milliseconds, so 12345678 ms becomes 12345 s.
        long unixTime = System.currentTimeMillis() / 1000;
        hashMap.put(StringDecoder.decode(new byte[]{}, 3), unixTime);
        int slot = 3;
        hashMap.put(StringDecoder.decode(new byte[]{}, 36), slot);
        Random random = new Random();
        // nextInt(3) yields 0 to 2, so the stored value is 1, 2 or 3.
        int randomValue = random.nextInt(3) + 1;
        hashMap.put(StringDecoder.decode(new byte[]{}, 46), randomValue);

        int adType;
        // winBid must be non-null, since equals is called on it. The first decoded string gives 6,
        // either of the next two gives 4, and anything else gives 2.
        if (winBid.equals(app.codec.StringDecoder.decode(new byte[]{}, 92))) {
            adType = 6;
        } else if (winBid.equals(app.codec.StringDecoder.decode(new byte[]{}, 121))
                || winBid.equals(app.codec.StringDecoder.decode(new byte[]{}, 107))) {
            adType = 4;
        } else {
            adType = 2;
        }
        hashMap.put(StringDecoder.decode(new byte[]{}, 58), adType);
        hashMap.put(app.codec.StringDecoder.decode(new byte[]{}, 59), ecpm);

        // Every call in reportBiddingFailure passes false, so these three extra entries are always
        // present in the loss reports sent from this class.
        if (!isWinner) {
            hashMap.put(app.codec.StringDecoder.decode(new byte[]{}, 249), StringDecoder.decode(new byte[]{}, 181));
            hashMap.put(StringDecoder.decode(new byte[]{}, 251), 1);
            hashMap.put(StringDecoder.decode(new byte[]{}, 128), 2);
        }
        return hashMap;
    }

    /**
     * A null request does nothing. A missing entry leaves response null, so getClass throws. An
     * ECPM level that is not an integer string makes parseInt throw. The reported ecpm comes from
     * RemoteConfigManager.randomUpperRange applied to the ad's own level.
     */
    public void reportBiddingFailure(SparseArray sparseArray, AdRequest adRequest) {
        if (adRequest != null) {
            Object response = sparseArray.get(adRequest.getId());
            Logger2.logDebugMessage(BaiduAdapter.TAG, adRequest.getName() + StringDecoder.decode(new byte[]{}, 127) + response.getClass().getSimpleName());
            // Non-bidding requests skip the notice and only have their entry dropped below.
            if (adRequest.isBidding()) {
                // Each branch casts to one Baidu type and passes null as the second biddingFail
                // argument. Each branch also passes its own decoded winBid string, which decides
                // the ad type entry in buildParams.
                if (response instanceof SplashAd) {
                    SplashAd splashAd = (SplashAd) response;
                    //参与竞价的流量获得的ecpm
                    int ecpmLevel = Integer.parseInt(splashAd.getECPMLevel());
                    int demoEcmp = RemoteConfigManager.randomUpperRange(ecpmLevel);
                    splashAd.biddingFail(buildParams(StringDecoder.decode(new byte[]{}, 145), false, demoEcmp), null);
                } else if (response instanceof RewardVideoAd) {
                    RewardVideoAd rewardVideoAd = (RewardVideoAd) response;
                    int ecpmLevel = Integer.parseInt(rewardVideoAd.getECPMLevel());
                    int demoEcmp = RemoteConfigManager.randomUpperRange(ecpmLevel);
                    rewardVideoAd.biddingFail(buildParams(app.codec.StringDecoder.decode(new byte[]{}, 215), false, demoEcmp), null);
                } else if (response instanceof NativeResponse) {
                    NativeResponse nativeResponse = (NativeResponse) response;
                    int ecpmLevel = Integer.parseInt(nativeResponse.getECPMLevel());
                    int demoEcmp = RemoteConfigManager.randomUpperRange(ecpmLevel);
                    nativeResponse.biddingFail(buildParams(StringDecoder.decode(new byte[]{}, 167), false, demoEcmp), null);
                } else if (response instanceof ExpressInterstitialAd) {
                    ExpressInterstitialAd expressInterstitialAd = (ExpressInterstitialAd) response;
                    int ecpmLevel = Integer.parseInt(expressInterstitialAd.getECPMLevel());
                    int demoEcmp = RemoteConfigManager.randomUpperRange(ecpmLevel);
                    expressInterstitialAd.biddingFail(buildParams(app.codec.StringDecoder.decode(new byte[]{}, 251), false, demoEcmp), null);
                } else if (response instanceof FullScreenVideoAd) {
                    FullScreenVideoAd fullScreenVideoAd = (FullScreenVideoAd) response;
                    int ecpmLevel = Integer.parseInt(fullScreenVideoAd.getECPMLevel());
                    int demoEcmp = RemoteConfigManager.randomUpperRange(ecpmLevel);
                    fullScreenVideoAd.biddingFail(buildParams(app.codec.StringDecoder.decode(new byte[]{}, 41), false, demoEcmp), null);
                } else if (response instanceof ExpressResponse) {
                    ExpressResponse expressAdView = (ExpressResponse) response;
                    int ecpmLevel = Integer.parseInt(expressAdView.getECPMLevel());
                    int demoEcmp = RemoteConfigManager.randomUpperRange(ecpmLevel);
                    expressAdView.biddingFail(buildParams(app.codec.StringDecoder.decode(new byte[]{}, 127), false, demoEcmp), null);
                } else {
                    // Types not listed above are only logged, and no loss notice is sent.
                    Logger2.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 229) + response.getClass().getSimpleName());
                }
            }
            // Removal runs for bidding and non-bidding requests alike.
            sparseArray.remove(adRequest.getId());
        }
    }
}
