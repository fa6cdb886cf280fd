/*
 * Checks that three analytics adapters can each be created from their class name alone,
 * initialised against the test application and sent one event. It also checks that the shared
 * base-parameter builder merges the caller's params with install data. Each adapter is created by
 * reflection, so each one needs a public no-argument constructor.
 */
package com.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import analytics.ChannelAdapter;
import app.analytics.core.AnalyticsPlugin;
import app.analytics.storage.EventStore;
import com.client.analytics.AnalyticsHelper;
import com.cytezo.DeviceInfo;

import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatsAgentTest {

    // The analytics adapters are loaded by class name (AnalyticsManager takes AnalyticsPlugins, EventAgent
    // ChannelAdapters), start the analytics SDK and send their events with the install's base params.
    @Test
    public void adaptersLoadByNameStartAndSendEvents() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A wrong class name, or a class with no accessible no-argument constructor, throws here
        // and fails the test through the declared Exception.
        AnalyticsPlugin plugin = (AnalyticsPlugin) Class.forName("com.ads.StatsAgent").newInstance();
        assertTrue(plugin.init(app));
        plugin.event(app, "open", "home");
        AnalyticsPlugin soltator = (AnalyticsPlugin) Class.forName("com.soltator.analytics.AnalyticsAdapter").newInstance();
        assertTrue(soltator.init(app));
        // EventStore is a shared singleton that earlier calls may already have filled, so the
        // count is read just before the event and the check is relative: 4 pending before means 5
        // after.
        int queued = EventStore.getInstance().getPendingCount();
        soltator.event(app, "open", "home");
        assertEquals(queued + 1, EventStore.getInstance().getPendingCount()); // kept until uploaded
        // This adapter is cast to ChannelAdapter, not AnalyticsPlugin, so its event takes a map of
        // params instead of a single string value.
        ChannelAdapter channel = (ChannelAdapter) Class.forName("com.telvirix.sdk.AnalyticsAdapter").newInstance();
        assertTrue(channel.init(app));
        channel.event(app, "open", new HashMap<>(Collections.singletonMap("page", "home")));

        // The result must keep the caller's "page" entry and add the install id under "227".
        HashMap<String, Object> params = AnalyticsHelper.buildBaseParams(Collections.singletonMap("page", "home"));
        assertEquals(DeviceInfo.getInstallId(), params.get("227"));
        assertEquals("home", params.get("page"));
        assertFalse(params.containsKey("16")); // no IMEI is kept, so none is sent
    }
}
