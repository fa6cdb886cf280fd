/*
 * Starts Baidu reward video loads and holds the state each RewardAdListener shares with it: loaded
 * ads by request id, a queue of waiting requests, and the reward flag.
 */
package ads.init;

import app.assets.Logger2;
import app.ads.core.config.AdManager;
import app.ads.config.AdRequest;
import app.text.TextDecoder;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.prirofen.BaiduAdapter;

import java.util.ArrayList;
import java.util.List;

public class RewardVideoAdLoader extends AdBase {
    public SparseArray<RewardVideoAd> rewardAds = new SparseArray<>();

    /**
     * 等待展示的视频广告
     */
    public List<AdRequest> pendingAdUnits = new ArrayList<>();

    public boolean rewarded = false;

    public AdRequest listener;

    /**
     * A new load is held back only while listener is set and its status is 5. In that case a
     * non-bidding request is queued for onAdClose to start later, and a bidding request is neither
     * loaded nor queued. Otherwise an ad is built on the current activity, stored under the
     * request id so listener callbacks can find it, and loaded.
     */
    public void loadRewardAd(AdRequest adUnit) {
        Logger2.logDebug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 94) + adUnit.getRequestId());
        if (listener != null && listener.getStatus() == 5) {
            //队列处理
            if (!adUnit.isBidding()) {
                pendingAdUnits.add(adUnit);
            }

        } else {
            RewardVideoAd rewardAd = new RewardVideoAd(AdManager.getInstance().getCurrentActivity(), adUnit.getAdUnitId(), new RewardAdListener(this, adUnit), false);
            rewardAds.put(adUnit.getRequestId(), rewardAd);
            rewardAd.load();
        }
    }
}
