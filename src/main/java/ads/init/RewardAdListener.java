/*
 * Relays the events of one Baidu reward video ad to the AdRequest it was loaded for, and keeps the
 * loader's shared state in step. The loader's rewarded flag is cleared on show, set by a positive
 * reward verification and read on close to choose between success and failure. A failed load drops
 * the ad from the loader's rewardAds map, which is keyed by request id, and each close starts the
 * first queued request. For bidding requests a successful load passes the ad's eCPM to the request
 * and installs a RewardLoadCallback to finish the auction.
 */
package ads.init;

import app.assets.Logger2;
import app.ads.config.AdRequest;
import app.codec.StringDecoder;
import app.text.TextDecoder;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.internal.Inspent;
import com.prirofen.BaiduAdapter;

/**
 * 激励视频事件监听
 */
public class RewardAdListener implements RewardVideoAd.RewardVideoAdListener {

    public final RewardVideoAdLoader loader;
    public final AdRequest adUnit;

    public RewardAdListener(RewardVideoAdLoader rewardVideoAdLoader, AdRequest adUnit) {
        this.loader = rewardVideoAdLoader;
        this.adUnit = adUnit;
    }

    @Override
    public void onAdShow() {
        Logger2.logDebug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 134));
        adUnit.onShow();
        // Cleared on every show so that a reward verified for an earlier ad cannot count for this
        // one; onRewardVerify sets it again.
        loader.rewarded = false;
        Inspent.tjShowEvent(adUnit);
    }

    @Override
    public void onVideoDownloadSuccess() {
        Logger2.logDebug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 86));
    }

    @Override
    public void onVideoDownloadFailed() {
        Logger2.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 203));
    }

    @Override
    public void playCompletion() {
        Logger2.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 70));
    }

    @Override
    public void onAdFailed(String error) {
        Logger2.logDebug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 242) + error);
        // Removed so that later lookups by request id, such as the one in onAdLoaded or the
        // bidding failure report, do not find a failed ad.
        loader.rewardAds.remove(adUnit.getRequestId());
        adUnit.onLoadError("", error);
    }

    @Override
    public void onAdClick() {
        Logger2.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 232));
        adUnit.onClick();
    }

    @Override
    public void onAdClose(float v) {
        Logger2.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 233));
        if (loader.rewarded) {
            adUnit.onSuccess();
        } else {
            adUnit.onFailure("", TextDecoder.decode(new byte[]{}, 149));
        }
        adUnit.onClose();
        // load the next queued ad, if any
        if (loader.pendingAdUnits.size() > 0) {
            loader.loadRewardAd(loader.pendingAdUnits.get(0));
            loader.pendingAdUnits.remove(0);
        }
    }

    @Override
    public void onAdLoaded() {
        Logger2.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 221));
        adUnit.onLoaded();
        if (adUnit.isBidding()) {
            RewardVideoAd rewardVideoAd = loader.rewardAds.get(adUnit.getRequestId());
            adUnit.setBiddingCallback(new RewardLoadCallback(this));

            if (rewardVideoAd != null && !TextUtils.isEmpty(rewardVideoAd.getECPMLevel())) {
                // The eCPM level arrives as a numeric string. For example, "350" becomes 350 and
                // is sent to both the event report and reportEcpm. A non-numeric value throws
                // NumberFormatException here.
                int ecpmI = Integer.parseInt(rewardVideoAd.getECPMLevel());
                Inspent.tjEvent(adUnit, ecpmI + "");
                adUnit.reportEcpm(ecpmI);
            } else {
                adUnit.onLoadError("", TextDecoder.decode(new byte[]{}, 223));
            }
        } else {
            // A non-bidding request carries its own price, so it is reported and made ready at
            // once, with no auction step.
            Inspent.tjEvent(adUnit, adUnit.getPrice() + "");
            adUnit.onReady();
        }
    }

    @Override
    public void onAdSkip(float v) {
    }

    @Override
    public void onRewardVerify(boolean b) {
        Logger2.logDebug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 203) + b);
        // A false verification leaves the flag as it was, so onAdClose reports failure unless an
        // earlier call set the flag.
        if (b) {
            loader.rewarded = true;
            adUnit.onReward();
        }
    }
}
