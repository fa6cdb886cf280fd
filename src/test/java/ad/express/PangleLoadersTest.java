package ad.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import app.activity.tracker.ActivityTracker;
import app.ads.config.ActivityHost;
import app.ads.config.AdRequest;
import app.ads.nativead2.NativeAdData;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The Pangle loads as the headline adapter asks for them (its dispatch goes by hidden ad-type names).
@RunWith(RobolectricTestRunner.class)
public class PangleLoadersTest {
    private final AdRequest request = new AdRequest(Map.of("146", "pos-1", "39", "0")); // slot id and express width under their hidden keys

    @Before
    public void start() {
        Application application = RuntimeEnvironment.getApplication();
        app.ads.core.config.AdManager.getInstance().applicationAttachBaseContext(application, application);
        ActivityTracker.getInstance().register(application);
        Robolectric.buildActivity(Activity.class).setup();
    }

    // The splash loads and renders for its request (marked shown, since no line marks it bidding) and is kept for the adapter.
    @Test
    public void splashLoadsAndIsKept() {
        SplashAdManager.getInstance().loadAd(request);
        assertEquals(AdRequest.STATE_SHOWN, request.getState());
        assertNotNull(SplashAdManager.getInstance().splashAds.get(request.getAdKey()));
    }

    // The full-screen video loads, shows as the adapter shows it, closes and leaves the loader's cache.
    @Test
    public void fullScreenVideoShowsAndCloses() {
        FullScreenAdLoader loader = new FullScreenAdLoader();
        loader.loadAd(request);
        assertEquals(AdRequest.STATE_LOADED, request.getState());
        TTFullScreenVideoAd ad = loader.adCache.get(request.getRequestId());
        ad.setFullScreenVideoAdInteractionListener(new FullScreenAdListener(loader, request));
        ad.showFullScreenVideoAd(ActivityTracker.getInstance().getCurrentActivity());
        assertEquals(AdRequest.STATE_CLOSED, request.getState());
        assertNull(loader.adCache.get(request.getRequestId()));
    }

    // A full-screen video without media extra info still loads and is kept for the adapter to show.
    @Test
    public void fullScreenVideoWithoutExtraInfoLoads() {
        FullScreenAdLoader loader = new FullScreenAdLoader();
        FullScreenLoadListener listener = new FullScreenLoadListener(loader, request);
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd() {
            @Override
            public Map<String, Object> getMediaExtraInfo() {
                return null;
            }
        };
        listener.onFullScreenVideoAdLoad(ad);
        listener.onFullScreenVideoCached(ad);
        assertEquals(AdRequest.STATE_LOADED, request.getState());
        assertSame(ad, loader.adCache.get(request.getRequestId()));
    }

    // A feed ad hands its native data on to the request; closing the request drops the ad.
    @Test
    public void feedAdHandsOnNativeData() {
        FeedAdLoader loader = new FeedAdLoader();
        loader.loadFeedAd(request);
        assertEquals(AdRequest.STATE_LOADED, request.getState());
        assertEquals("ad", ((NativeAdData) request.getAdData()).getTitle());
        request.markClosed();
        assertNull(loader.feedAds.get(request.getRequestId()));
    }

    // A feed ad without media extra info still hands its native data on to the request.
    @Test
    public void feedAdWithoutExtraInfoHandsOnNativeData() {
        new FeedLoadCallback(new FeedAdLoader(), request).onFeedAdLoad(Collections.<TTFeedAd>singletonList(new TTFeedAd(RuntimeEnvironment.getApplication()) {
            @Override
            public Map<String, Object> getMediaExtraInfo() {
                return null;
            }
        }));
        assertEquals(AdRequest.STATE_LOADED, request.getState());
        assertEquals("ad", ((NativeAdData) request.getAdData()).getTitle());
    }

    // An express ad loads, renders (the stand-in then reports it shown), and hands its rendered view on to the request.
    @Test
    public void expressAdRendersIntoRequest() {
        ExpressAdLoader loader = new ExpressAdLoader();
        loader.loadAd(request);
        assertEquals(AdRequest.STATE_SHOWN, request.getState());
        assertNotNull(((NativeAdData) request.getAdData()).getMediaView());
        assertNotNull(loader.loadedAds.get(request.getRequestId()));
    }

    // A native banner loads as the adapter asks for it and is bound to the host in its container; the request is shown.
    @Test
    public void nativeBannerIsBoundToHost() {
        final List<View> bound = new ArrayList<>();
        ActivityHost host = new ActivityHost() {
            @Override
            public Activity getActivity() {
                return ActivityTracker.getInstance().getCurrentActivity();
            }

            @Override
            public void bindView(View view, String text) {
                bound.add(view);
            }
        };
        NativeAdState state = new NativeAdState();
        TTAdSdk.getAdManager().createAdNative(RuntimeEnvironment.getApplication())
                .loadNativeAd(new AdSlot.Builder().setCodeId("pos-1").setAdCount(1).build(), new NativeAdLoader(state, request, host));
        assertSame(state.layouts.get(request.getSlotKey()), bound.get(0));
        assertEquals(AdRequest.STATE_SHOWN, request.getState());
    }

    // A banner express load that hands back no ad, or an ad without media extra info, fails the request instead of throwing.
    @Test
    public void emptyOrBareBannerLoadFails() {
        new SplashAdLoadListener(new AdViewCache(), request).onNativeExpressAdLoad(new ArrayList<TTNativeExpressAd>());
        assertEquals(AdRequest.STATE_FAILED, request.getState());

        AdRequest bare = new AdRequest(Map.of("146", "pos-1"));
        new SplashAdLoadListener(new AdViewCache(), bare).onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd() {
            @Override
            public Map<String, Object> getMediaExtraInfo() {
                return null;
            }
        }));
        assertEquals(AdRequest.STATE_FAILED, bare.getState());
    }
}
