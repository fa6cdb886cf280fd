package ads.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;


import app.ads.config.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BaiduRewardVideoTest {

    // A Baidu reward video loads for its request; shown as the adapter shows it, it grants the reward and closes the request.
    @Test
    public void rewardVideoLoadsThenGrantsReward() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ads.sdk.bridge.AdManager.getInstance().onActivityResumed(activity);
        AdRequest request = new AdRequest(Collections.singletonMap("146", "slot-1"));
        RewardVideoAdLoader loader = new RewardVideoAdLoader();
        loader.loadRewardAd(request);
        assertEquals(AdRequest.STATE_LOADED, request.getState());
        loader.rewardAds.get(request.getId()).show();
        assertTrue(request.isRewarded());
        assertEquals(AdRequest.STATE_CLOSED, request.getState());
    }
}
