/*
 * Fills Inspent's list by passing 501 JSON objects, each carrying a distinct ad type, to emdance.
 * It then asks tjShowEvent about several types to check that a full list drops its oldest third.
 */
package com.bytedance.sdk.openadsdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ads.config.AdRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InspentTest {

    // Hidden strings decode to their keys: the ad type follows the "187" marker (after 11 more characters) up to "27".
    private static String adType(int n) {
        // Builds a distinct type for each n from three base-26 letters after a T; for example, n =
        // 27 gives 'a', 'b', 'b', which is "Tabb".
        return "T" + (char) ('a' + n / 676) + (char) ('a' + n / 26 % 26) + (char) ('a' + n % 26);
    }

    private static boolean isKept(int n) {
        Map<String, String> extras = new HashMap<>();
        extras.put("40", "x");
        extras.put("163", adType(n));
        // A non-empty result from tjShowEvent counts as the type still being in the list.
        return !Inspent.tjShowEvent(new AdRequest(extras)).isEmpty();
    }

    @Test
    public void aFullListDropsItsOldestThird() throws Exception {
        for (int n = 0; n <= 500; n++) {
            JSONObject json = new JSONObject();
            json.put("75", new JSONObject().put("140", "log"));
            json.put("k", "187xxxxxxxxxxx" + adType(n) + "27");
            json.put("z", "9");
            Inspent.emdance(json, "");
        }
        assertTrue(isKept(0)); // answered from 501 entries, which then lose their oldest third

        // A third of 501 is 167, so type 1 is among the oldest entries dropped after the first
        // lookup, while type 200 is well past them.
        assertFalse(isKept(1));
        assertTrue(isKept(200));
    }
}
