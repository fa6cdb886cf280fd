package app.ads.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ads.config.ActivityHost;
import app.ads.config.AdRequest;
import app.ads.core.config.AdManager;
import app.ads.nativead2.NativeAdData;

import com.meldeto.GdtAdapter;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.managers.ManagerHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GdtAdFlowsTest {

    private static ActivityHost hostOver(final Activity activity) {
        ads.sdk.bridge.AdManager.getInstance().onActivityResumed(activity);
        return new ActivityHost() {
            @Override
            public Activity getActivity() {
                return activity;
            }

            @Override
            public void bindView(View view, String text) {
                ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
            }
        };
    }

    private static AdRequest request() {
        return new AdRequest(Collections.singletonMap("146", "pos-1"));
    }

    // A watched reward video grants its reward, then the request closes.
    @Test
    public void rewardVideoGrantsReward() {
        ActivityHost host = hostOver(Robolectric.buildActivity(Activity.class).setup().get());
        AdRequest request = request();
        RewardVideoLoader loader = new RewardVideoLoader();
        loader.enqueueAd(request);
        assertEquals(AdRequest.STATE_LOADED, request.getState());
        loader.showAd(request, host);
        assertTrue(request.isRewarded());
        assertEquals(AdRequest.STATE_CLOSED, request.getState());
    }

    // An interstitial loads over the front activity, shows, and closes; it can't show twice.
    @Test
    public void interstitialLoadsShowsAndCloses() {
        ActivityHost host = hostOver(Robolectric.buildActivity(Activity.class).setup().get());
        AdRequest request = request();
        InterstitialAdManager manager = new InterstitialAdManager();
        manager.load(request);
        assertEquals(AdRequest.STATE_LOADED, request.getState());
        manager.showAd(request, host);
        assertEquals(AdRequest.STATE_CLOSED, request.getState());
        manager.showAd(request, host);
        assertEquals(AdRequest.STATE_FAILED, request.getState());
    }

    // The plain interstitial (the GDT adapter's other interstitial agent) loads over the front activity, shows and closes.
    @Test
    public void plainInterstitialLoadsShowsAndCloses() {
        ActivityHost host = hostOver(Robolectric.buildActivity(Activity.class).setup().get());
        AdRequest request = request();
        GdtInterstitialAd agent = new GdtInterstitialAd();
        agent.loadAd(request);
        agent.showIfReady(request, host);
        assertEquals(AdRequest.STATE_CLOSED, request.getState());
    }

    // The splash shows in the host's page, is dismissed after its countdown, and leaves the page.
    @Test
    public void splashShowsInHostThenCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityHost host = hostOver(activity);
        AdRequest request = request();
        SplashAdManager splash = SplashAdManager.getInstance();
        splash.requestAd(request);
        assertEquals(AdRequest.STATE_LOADED, request.getState());
        splash.showInHost(request, host);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View page = content.getChildAt(content.getChildCount() - 1);
        assertSame(page, content.findViewById(com.mykj.mjqlzs.R.id.b5q).getParent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdRequest.STATE_CLOSED, request.getState());
        assertNull(page.getParent());
    }

    // A native express ad that fails to load fails its request; one that loads renders into the request's native data.
    @Test
    public void nativeExpressFailsOrRendersIntoRequest() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.getShared().applicationOnCreate(activity.getApplication());
        app.assets.PrefsStore.init(activity); // as the pay manager's start does
        NativeExpressAdLoader loader = new NativeExpressAdLoader();
        AdRequest failed = request();
        NativeExpressAD.failNextLoad();
        loader.loadAd(failed);
        assertEquals(AdRequest.STATE_FAILED, failed.getState());
        AdRequest request = request();
        loader.loadAd(request);
        assertSame(NativeExpressAdLoader.getViews(loader).get(request.getRequestId()), ((NativeAdData) request.getAdData()).getMediaView());
    }

    // A native express listener made without native data takes a rendered ad without failing: the request gets no native data.
    @Test
    public void nativeExpressRenderWithoutNativeData() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.getShared().applicationOnCreate(activity.getApplication());
        AdRequest request = request();
        new AdLoadListener(new NativeExpressAdLoader(), request, null).onRenderSuccess(new NativeExpressADView(activity));
        assertNull(request.getAdData());
    }

    // A banner shown over the host loads into a frame that the host binds; closing it removes the frame and closes the request.
    @Test
    public void bannerBindsToHostThenCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityHost host = hostOver(activity);
        AdManager.getShared().applicationOnCreate(activity.getApplication());
        AdRequest request = request();
        BannerAdManager banner = new BannerAdManager();
        banner.showBanner(request, host);
        View frame = activity.findViewById(com.mykj.mjqlzs.R.id.ekr);
        assertNotNull(frame);
        banner.closeBanner(request);
        assertNull(frame.getParent());
        assertEquals(AdRequest.STATE_CLOSED, request.getState());
    }

    // A native image ad loads and hands its native data to the request; releasing it drops the loaded ad.
    @Test
    public void nativeAdHandsOnDataThenReleases() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.getShared().applicationOnCreate(activity.getApplication());
        NativeAdLoader loader = new NativeAdLoader();
        AdRequest request = request();
        loader.loadAd(request);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("pos-1", ((NativeAdData) request.getAdData()).getTitle());
        loader.releaseAd(request);
        assertNull(NativeAdLoader.getPendingAds(loader).get(request.getRequestId()));
    }

    // Binding a native ad moves every child of its view into the ad container and registers each for clicks; asked by its
    // config ("239"), the container then moves each of its images into the g6g frame.
    @Test
    public void nativeAdBindMovesEveryChild() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.getShared().applicationOnCreate(activity.getApplication());
        NativeAdLoader loader = new NativeAdLoader();
        Map<String, String> params = new HashMap<>(Collections.singletonMap("146", "pos-1"));
        params.put("239", "12");
        AdRequest request = new AdRequest(params);
        loader.loadAd(request);
        shadowOf(Looper.getMainLooper()).idle();
        NativeUnifiedADData data = (NativeUnifiedADData) NativeAdLoader.getPendingAds(loader).get(request.getRequestId());
        FrameLayout view = new FrameLayout(activity);
        FrameLayout frame = new FrameLayout(activity);
        frame.setId(com.mykj.mjqlzs.R.id.g6g);
        view.addView(new ImageView(activity));
        view.addView(new ImageView(activity));
        view.addView(frame);
        activity.setContentView(view);
        List<View> clickable = new ArrayList<>();
        NativeAdLoader.bindAdView(loader, view, clickable, data, request, (NativeAdData) request.getAdData());
        assertEquals(1, view.getChildCount());
        assertEquals(3, clickable.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, frame.getChildCount());
    }

    // The adapter's splash start hands its app id to the SDK start-up; with no slot id the splash closes without a page,
    // and the native splash shows its page over the front activity until its countdown ends.
    @Test
    public void splashesStartSdkAndLeave() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        hostOver(activity);
        AdManager.getShared().applicationOnCreate(activity.getApplication());
        ViewGroup content = activity.findViewById(android.R.id.content);
        int views = content.getChildCount();
        GdtAdapter adapter = new GdtAdapter();
        adapter.openSplash("app-1", "", "", "207");
        assertEquals("app-1", ManagerHolder.getInstance().getAppId());
        assertEquals(views, content.getChildCount());
        adapter.openSplash("app-1", "pos-1", "", "native");
        assertEquals(views + 1, content.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        assertEquals(views, content.getChildCount());
        ManagerHolder.getInstance().init(null, null); // the SDK's other tests start it themselves
    }
}
