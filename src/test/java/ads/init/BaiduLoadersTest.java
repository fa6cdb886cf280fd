package ads.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;


import app.ads.config.AdRequest;
import app.ads.nativead2.NativeAdData;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.RequestParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BaiduLoadersTest {

    // An express feed ad loads as the adapter asks for it: the request is loaded and holds the rendered ad view.
    @Test
    public void expressAdRendersIntoRequest() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        app.ads.core.config.AdManager.getShared().applicationOnCreate(activity.getApplication());
        AdRequest request = new AdRequest(Collections.singletonMap("146", "slot-2"));
        ExpressAdHolder holder = new ExpressAdHolder();
        new BaiduNativeManager(activity, "slot-2").loadExpressAd(new RequestParameters.Builder().build(), new ExpressAdCallback(holder, request));
        assertEquals(AdRequest.STATE_LOADED, request.getState());
        assertSame(holder.expressResponses.get(request.getId()).getExpressAdView(), ((NativeAdData) request.getAdData()).getMediaView());
    }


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

    // An interstitial loads, shows as the adapter opens it and closes; a load after it closed goes on, not held back.
    @Test
    public void interstitialAfterAClosedOneLoads() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ads.sdk.bridge.AdManager.getInstance().onActivityResumed(activity);
        InterstitialAdLoader loader = new InterstitialAdLoader();
        AdRequest first = new AdRequest(Collections.singletonMap("146", "slot-1"));
        loader.loadAd(first);
        loader.currentAd = first;
        loader.loadedAds.get(first.getId()).show(activity);
        assertEquals(AdRequest.STATE_CLOSED, first.getState());
        AdRequest second = new AdRequest(Collections.singletonMap("146", "slot-1"));
        loader.loadAd(second);
        assertTrue(loader.pendingAds.isEmpty());
        assertNotNull(loader.loadedAds.get(second.getId()));
    }

    // A full-screen video loads for its request; shown as the adapter shows it, it closes the request.
    @Test
    public void fullScreenVideoLoadsShowsAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        app.ads.core.config.AdManager.getShared().applicationOnCreate(activity.getApplication());
        AdRequest request = new AdRequest(Collections.singletonMap("146", "slot-3"));
        FullScreenVideoLoader loader = new FullScreenVideoLoader();
        loader.loadAd(request);
        assertEquals(AdRequest.STATE_LOADED, request.getState());
        loader.fullScreenAds.get(request.getId()).show();
        assertEquals(AdRequest.STATE_CLOSED, request.getState());
    }

    // A feed ad loads as the adapter asks for it and is kept; with no video or shake view to show, its request fails.
    @Test
    public void feedAdWithoutMediaFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        app.ads.core.config.AdManager.getShared().applicationOnCreate(activity.getApplication());
        NativeAdHolder holder = new NativeAdHolder();
        AdRequest request = new AdRequest(Collections.singletonMap("146", "slot-4"));
        new BaiduNativeManager(activity, "slot-4").loadFeedAd(new RequestParameters.Builder().build(), new NativeFeedLoader(holder, request));
        assertNotNull(holder.nativeResponses.get(request.getAdKey()));
        assertEquals(AdRequest.STATE_FAILED, request.getState());
    }
}
