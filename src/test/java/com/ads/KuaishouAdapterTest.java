package com.ads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import adapter.kuaishou.impl.agent.KsInitHelper;
import adapter.kuaishou.impl.agent.KsPlaqueVideoAgent;
import app.ads.config.AdRequest;
import app.ads.config.ParamStore;
import app.ads.core.config.AdManager;
import com.kwad.sdk.api.KsFullScreenVideoAd;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KuaishouAdapterTest {

    // Slot id and ad type under their hidden keys: the full-screen video's load type, then its open type.
    private static AdRequest request(String type) {
        return new AdRequest(Map.of("146", "123", "182", type));
    }

    // Loads wait for the SDK start that the ad source hands in; then a full-screen video loads, and opening one that
    // was never loaded fails its request.
    @Test
    public void loadsAfterSdkStartAndFailsToOpenUnloadedVideo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.getShared().applicationOnCreate(activity.getApplication());
        KsInitHelper.isInitialized = false; // not started, whatever an earlier test did
        KuaishouAdapter adapter = new KuaishouAdapter();
        adapter.init(activity);
        AdRequest early = request("232");
        adapter.loadAD(early);
        assertEquals(AdRequest.STATE_IDLE, early.getState());

        adapter.loadAdSource(new ParamStore(new HashMap<>(Map.of("192", "app-1"))));
        AdRequest loaded = request("232");
        adapter.loadAD(loaded);
        assertEquals(AdRequest.STATE_LOADED, loaded.getState());
        AdRequest unloaded = request("243");
        adapter.openAD(unloaded, null);
        assertEquals(AdRequest.STATE_FAILED, unloaded.getState());
    }

    // A loaded full-screen video opened with no activity host plays (on the app's orientation) through to its close.
    @Test
    public void opensLoadedVideoWithoutActivityHost() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.getShared().applicationOnCreate(activity.getApplication());
        KuaishouAdapter adapter = new KuaishouAdapter();
        adapter.init(activity);
        AdRequest shown = request("243");
        Field agent = KuaishouAdapter.class.getDeclaredField("ksPlaqueVideoAgent");
        agent.setAccessible(true);
        ((KsPlaqueVideoAgent) agent.get(adapter)).adMap.put(shown.getAdKey(), new KsFullScreenVideoAd());
        adapter.openAD(shown, null);
        assertEquals(AdRequest.STATE_CLOSED, shown.getState());
    }
}
