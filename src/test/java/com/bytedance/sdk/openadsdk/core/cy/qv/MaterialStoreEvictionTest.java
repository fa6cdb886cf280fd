/*
 * Seeds a stored set with ten JSON entries timestamped 1000 to 10000. It then calls vf on a new m
 * with a fresh entry at 99000 and reads the set back. The test expects ten entries, with the 1000
 * entry gone and the 10000 entry kept.
 */
package com.bytedance.sdk.openadsdk.core.cy.qv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.component.qv.vf.s;
import com.bytedance.sdk.openadsdk.core.device2.mp;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MaterialStoreEvictionTest {

    // Hidden strings come back as their keys: "213" names the store, "224" prefixes the entry key,
    // "123" is the timestamp field that m reads back.
    private static String entry(long time) throws Exception {
        // Entries are built the same way every time, so the asserts can rebuild one and find it by
        // equal text.
        return new JSONObject().put("123", time).put("182", "d" + time).toString();
    }

    @Test
    public void fullStoreDropsTheOldestEntryAndKeepsTheNewest() throws Exception {
        s store = mp.vf("213");
        Set<String> seeded = new HashSet<>();
        for (long t = 1; t <= 10; t++) {
            seeded.add(entry(t * 1000L));
        }
        store.vf("224evict", seeded);

        new m().vf("evict", new cy.s("fresh", 99_000L, Long.MAX_VALUE, "tag"), true, 0L, new cy.vf(0));

        Set<String> left = store.s("224evict", new HashSet<String>());
        // Ten seeded plus one new, less the one dropped, gives ten.
        assertEquals(10, left.size());
        assertFalse(left.contains(entry(1000L)));
        assertTrue(left.contains(entry(10_000L)));
    }
}
