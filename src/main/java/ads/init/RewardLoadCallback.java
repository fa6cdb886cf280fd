/*
 * Finishes the bidding step for a reward video request. A win marks the listener's request ready,
 * and a loss passes the loader's rewardAds map and the request to reportBiddingFailure.
 */
package ads.init;

import app.ads.config.AdRequest;

/**
 * 激励视频回调加载
 */
public class RewardLoadCallback implements AdRequest.AdRequestCallback {
    public final RewardAdListener adListener;

    public RewardLoadCallback(RewardAdListener rewardAdListener) {
        this.adListener = rewardAdListener;
    }

    @Override
    public void onWin() {
        adListener.adUnit.onReady();
    }

    @Override
    public void onFail() {
        adListener.loader.reportBiddingFailure(adListener.loader.rewardAds, adListener.adUnit);
    }
}
