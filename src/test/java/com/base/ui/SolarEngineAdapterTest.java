package com.base.ui;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import analytics.ChannelAdapter;
import analytics.StatsManager;
import com.quararo.attribution.RouterRegistryB;
import sdk.analytics.tracker.SessionStarter;

import java.util.concurrent.atomic.AtomicBoolean;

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
        StatsManager.getInstance2().init();

        assertTrue(adapter.isSolarInitSuccess);
        assertTrue(done.get());
    }
}
