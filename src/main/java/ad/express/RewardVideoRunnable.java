/*
 * Defers showing a reward video ad. When run, it shows the ad on whatever top activity the bridge
 * manager reports at that moment.
 */
package ad.express;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import ads.sdk.bridge.AdManager;

public class RewardVideoRunnable implements Runnable {

    public final TTRewardVideoAd rewardVideoAd;

    public RewardVideoRunnable(TTRewardVideoAd rewardVideoAd) {
        this.rewardVideoAd = rewardVideoAd;
    }

    @Override
    public void run() {
        rewardVideoAd.showRewardVideoAd(AdManager.getInstance().getTopActivity());
    }

}
