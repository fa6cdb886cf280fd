/*
 * Checks that KsGroupAgent.tjShowEvent adds one entry to the tracker map stored in the static
 * hashMaps under the request's id.
 */
package com.kwad.sdk.core.response.model;

import static org.junit.Assert.assertEquals;

import app.ads.config.AdRequest;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KsGroupAgentTest {

    @Test
    public void showEventFindsTheTrackerStoredUnderTheAdId() {
        AdRequest request = new AdRequest();
        request.setId("ks-slot");
        HashMap<String, Object> tracker = new HashMap<>();
        // The tracker is registered under the same string that was set as the request id.
        KsGroupAgent.hashMaps.put("ks-slot", tracker);

        KsGroupAgent.tjShowEvent(request);

        assertEquals(1, tracker.size()); // the show price is added before it is reported
    }
}
