package com.base.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import analytics.ChannelAdapter;
import analytics.StatsManager;
import app.assets.Base64Strings;
import app.assets.MmkvStore;
import app.http.client.HttpResponse;
import com.quararo.attribution.RouterRegistryB;
import sdk.analytics.tracker.SessionStarter;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SolarEngineAdapterTest {

    // The attribution adapter loads by class name; once the stats bridge starts it starts the attribution SDK,
    // and when attribution ends (here it fails: no server) the listener handed in through the registry's
    // SessionStarter is told.
    @Test
    public void adapterStartsAttributionAndTellsTheRegisteredListener() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AtomicBoolean done = new AtomicBoolean();
        SessionStarter starter = (SessionStarter) new RouterRegistryB().getMap().get(SessionStarter.class).get(0);
        starter.setAttributionListener(() -> done.set(true));

        SolarEngineAdapter adapter = (SolarEngineAdapter) (ChannelAdapter) Class.forName("com.base.ui.SolarEngineAdapter").newInstance();
        assertTrue(adapter.init(app));
        StatsManager.getInstance().init();

        assertTrue(adapter.isSolarInitSuccess);
        assertTrue(done.get());
    }

    // The buy-channel server's answer: an empty one (the request failed) reports the channel empty, as an
    // answer with another code does; it and a 200 answer with the channel each end attribution (the listener
    // is told) and mark it done (keys are the hidden strings' stand-in texts).
    @Test
    public void buyChannelAnswerEndsAttribution() {
        AtomicInteger finished = new AtomicInteger();
        SolarEngineAdapter.setSolarAttributionResultListener(finished::incrementAndGet);
        BuyChannelCallback callback = new BuyChannelCallback(new AttributionPostTask(new SolarEngineAdapter(), "42", "acc"), "url");
        HttpResponse answer = new HttpResponse();
        callback.onResponse(answer);
        assertEquals(1, finished.get());
        assertTrue(MmkvStore.getBoolean2("50", false));
        MmkvStore.remove3("50");

        answer.setMessage("{\"202\":200,\"0\":\"" + Base64Strings.encode("7") + "\"}");
        callback.onResponse(answer);
        assertEquals(2, finished.get());
        assertTrue(MmkvStore.getBoolean2("50", false));
        MmkvStore.remove3("50");
        SolarEngineAdapter.setSolarAttributionResultListener(null);
    }
}
