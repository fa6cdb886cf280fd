package com.meldeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.ads.config.ActivityHost;
import app.ads.config.AdRequest;
import app.ads.config.ParamStore;
import app.ads.nativead2.NativeAdData;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.ManagerHolder;
import com.qq.e.ads.nativ.NativeExpressADView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GdtAdapterTest {
    // Ad types are hidden strings; the stand-in decoders give their keys as text.
    private static AdRequest request(String type) {
        Map<String, String> values = new HashMap<>();
        values.put("146", "pos-1");
        values.put("182", type);
        return new AdRequest(values);
    }

    private static GdtAdapter adapter(Activity activity) {
        // As the app's start does: the ad manager and the preferences get the application.
        app.ads.core.config.AdManager.getShared().applicationOnCreate(activity.getApplication());
        app.assets.PrefsStore.init(activity.getApplication());
        ads.sdk.bridge.AdManager.getInstance().onActivityResumed(activity);
        GdtAdapter adapter = new GdtAdapter();
        adapter.init(activity);
        return adapter;
    }

    // The adapter hands each ad type to its agent: a native express load is loaded and holds the rendered ad view,
    // a self-rendered native load gets the ad's data, and opening a banner shows it in the host's page.
    @Test
    public void eachTypeGoesToItsAgent() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GdtAdapter adapter = adapter(activity);
        AdRequest express = request("224");
        adapter.loadAD(express);
        assertEquals(AdRequest.STATE_LOADED, express.getState());
        assertTrue(((NativeAdData) express.getAdData()).getMediaView() instanceof NativeExpressADView);
        AdRequest nativeAd = request("88");
        adapter.loadAD(nativeAd);
        assertEquals("pos-1", ((NativeAdData) nativeAd.getAdData()).getTitle());
        final ViewGroup content = activity.findViewById(android.R.id.content);
        adapter.openAD(request("131"), new ActivityHost() {
            @Override
            public Activity getActivity() {
                return activity;
            }

            @Override
            public void bindView(View view, String text) {
                content.addView(view);
            }
        });
        View frame = content.findViewById(com.mykj.mjqlzs.R.id.ekr);
        assertTrue(((ViewGroup) frame).getChildAt(0) instanceof UnifiedBannerView);
    }

    // The ad engine hands the adapter its source (network name, app id): the GDT SDK starts with that app id,
    // in multi-process mode, which a later setting doesn't change (only the first one counts).
    @Test
    public void sourceStartsTheSdk() throws Exception {
        // The SDK starts once a process: begin from a process where no other test started it.
        java.lang.reflect.Field started = app.ads.interstitial.AdSdkInitializer.class.getDeclaredField("initialized");
        started.setAccessible(true);
        started.setBoolean(null, false);
        MultiProcessFlag.multiProcessSet = false;
        MultiProcessFlag.multiProcess = false;
        GdtAdapter adapter = adapter(Robolectric.buildActivity(Activity.class).setup().get());
        HashMap<String, String> source = new HashMap<>();
        source.put("127", "gdt");
        source.put("192", "app-1");
        adapter.loadAdSource(new ParamStore(source));
        assertEquals("app-1", ManagerHolder.getInstance().getAppId());
        MultiProcessFlag.setMultiProcess(false);
        assertTrue(MultiProcessFlag.isMultiProcess());
        ManagerHolder.getInstance().init(null, null); // the SDK's other tests start it themselves
    }
}
