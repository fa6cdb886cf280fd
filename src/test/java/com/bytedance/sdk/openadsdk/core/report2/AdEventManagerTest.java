/*
 * Tests three separate pieces of event reporting. AdEventManager.start registers a log session
 * whose executor config is a NetworkConfigImpl. DeviceInfoProvider.INSTANCE.buildPayload turns
 * cached events into a JSON body. AdEventManager.replaceHosts filters batch URLs depending on
 * whether a device id is given. The first test reads the shared ComponentRegistry.controllers map
 * after start has filled it, so start must run before the scan.
 */
package com.bytedance.sdk.openadsdk.core.report2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.bytedance.sdk.component.ei.manager.ComponentController;
import com.bytedance.sdk.component.ei.manager.ComponentRegistry;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.CacheHost;
import com.bytedance.sdk.component.eventlog.impl.cache.record.CacheRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdEventManagerTest {

    @Test
    public void startRegistersTheEventLogSessionWithItsUploadSettings() {
        Context context = RuntimeEnvironment.getApplication();
        AdEventManager.start(context, true);

        CacheHost session = null;
        // The registry can hold controllers for other components, so the session is chosen by its
        // executor config type rather than by key; if several match, the last one found wins.
        for (ComponentController controller : ComponentRegistry.controllers.values()) {
            CacheHost host = controller.getSession();
            if (host != null && host.getExecutorConfig() instanceof NetworkConfigImpl) {
                session = host;
            }
        }
        assertNotNull(session);
        assertSame(context, session.getContext());
        // The upload config the session reports must be the same singleton that builds the
        // payloads in the next test.
        assertSame(DeviceInfoProvider.INSTANCE, session.getExecutorConfig().getUploadConfig());
    }

    @Test
    public void uploadPayloadCarriesEveryEventInOrderAndNoneForAnEmptyBatch() throws Exception {
        // An empty event list yields null rather than an empty body.
        assertNull(DeviceInfoProvider.INSTANCE.buildPayload(new ArrayList<CacheEvent>(), false));

        JSONObject first = new JSONObject().put("seq", 1);
        JSONObject second = new JSONObject().put("seq", 2);
        List<CacheEvent> events = Arrays.<CacheEvent>asList(new CacheRecord("a", first), new CacheRecord("b", second));
        JSONObject payload = DeviceInfoProvider.INSTANCE.buildPayload(events, false);

        JSONArray sent = null;
        // The test does not assume the key of the event array, so it scans every key and keeps the
        // last JSONArray value it finds as the sent events.
        for (Iterator<String> keys = payload.keys(); keys.hasNext(); ) {
            Object value = payload.get(keys.next());
            if (value instanceof JSONArray) {
                sent = (JSONArray) value;
            }
        }
        assertNotNull(sent);
        assertEquals(2, sent.length());
        assertEquals(1, sent.getJSONObject(0).getInt("seq"));
        assertEquals(2, sent.getJSONObject(1).getInt("seq"));
    }

    @Test
    public void batchUrlsKeepTheirListWithoutADeviceIdAndDropEmptyEntriesWithOne() {
        List<String> urls = Arrays.asList("", "https://example.test/track");
        // With an empty device id the very same list object comes back, empty entry included; with
        // a device id the empty entry is dropped and the URL is kept.
        assertSame(urls, AdEventManager.replaceHosts(urls, ""));
        assertEquals(Collections.singletonList("https://example.test/track"), AdEventManager.replaceHosts(urls, "device"));
    }
}
