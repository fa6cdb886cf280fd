/*
 * Checks, under Robolectric, that `AdCache.prepareItem` picks the higher-priority of two slots
 * cached under the same slot key for one entry.
 */
package ad.cache;

import static org.junit.Assert.assertSame;

import app.ads.config.AdRequest;
import app.filter.entry.HeaderEntry;
import app.trace.report.MediaSlot;
import com.text.cipher.core.StringCipher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdCacheTest {

    /**
     * Each slot wraps a fresh `AdRequest` whose only parameter set here is the priority; both test
     * slots share the same entry.
     */
    private static MediaSlot slot(HeaderEntry entry, int priority) {
        AdRequest request = new AdRequest();
        request.putParam(StringCipher.decode(new byte[]{}, 118), priority); // the priority, under its hidden key
        return new MediaSlot(entry, request);
    }

    // With no ad ready from the network, the entry is answered with its best (highest-ranked) cached ad.
    @Test
    public void fallsBackToTheBestCachedAd() {
        HeaderEntry entry = new HeaderEntry("cache-key", "cache-type", "cache-slot");
        MediaSlot low = slot(entry, 1);
        MediaSlot best = slot(entry, 3);
        // The low slot is added first, so returning the first-added item would fail the assertion.
        AdCache.getInstance().addItem("cache-slot", low);
        AdCache.getInstance().addItem("cache-slot", best);
        try {
            assertSame(best, AdCache.getInstance().prepareItem(entry));
        } finally {
            // Both items are removed in `finally` so the singleton cache does not carry them into
            // other tests.
            AdCache.getInstance().removeItem("cache-slot", low);
            AdCache.getInstance().removeItem("cache-slot", best);
        }
    }
}
