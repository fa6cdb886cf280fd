/*
 * Checks that a server config passed to AdSettings.applyConfig2 turns off the global switches and
 * fills per-slot cache levels, which the getters then read back.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// Keys are the hidden-string stand-ins' texts: each decode call gives its key number back.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdSettingsTest {

    @Test
    public void appliedServerSettingsReachTheGettersAndSlotConfigs() throws Exception {
        SdkContext.setContext(RuntimeEnvironment.getApplication());
        AdSettings settings = SdkContext.getSettings();
        // Before any config is applied, realtime reporting reads as enabled.
        assertTrue(settings.isRealtimeEnabled());

        JSONObject adInfo = new JSONObject().put("80", false).put("36", 0);
        JSONObject slot = new JSONObject().put("23", "7").put("100", 4);
        // The ad-info object goes under key 58 and the slot list under key 4; the one slot maps id
        // "7" under key 23 to cache level 4 under key 100.
        JSONObject config = new JSONObject().put("58", adInfo).put("4", new JSONArray().put(slot));
        settings.applyConfig2(config);

        assertFalse(settings.isRealtimeEnabled());
        assertFalse(settings.isCacheEnabled());
        assertTrue(settings.isReady());
        assertEquals(4, settings.getCacheLevel(7));
        // Slot 8 has no entry, so it falls back to level 1.
        assertEquals(1, settings.getCacheLevel(8));
    }
}
