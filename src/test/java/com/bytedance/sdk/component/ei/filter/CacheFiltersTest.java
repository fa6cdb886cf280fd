/*
 * Checks which status and type pair each of six filter classes accepts. Every filter gets a
 * default CachePolicy, an empty queue and a null third argument. Each must accept its own pair,
 * CacheFilter must turn away a record whose status does not match, and SessionFilter must reject a
 * null record rather than throw.
 */
package com.bytedance.sdk.component.ei.filter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.component.ei.policy.CachePolicy;
import com.bytedance.sdk.component.eventlog.impl.cache.record.CacheRecord;

import java.util.LinkedList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CacheFiltersTest {

    private static CacheRecord event(int status, int type) {
        // Status and type are stored as bytes, so the ints passed in are narrowed; the values used
        // here, 0 to 3, fit unchanged.
        CacheRecord record = new CacheRecord("e", new JSONObject());
        record.setStatus((byte) status);
        record.setType((byte) type);
        return record;
    }

    @Test
    public void eachFilterTakesItsStatusAndType() {
        CachePolicy policy = CachePolicy.defaultPolicy();
        LinkedList<String> queue = new LinkedList<>();
        assertTrue(new CacheFilter(policy, queue, null).matches(event(0, 2)));
        assertTrue(new SessionFilter(policy, queue, null).matches(event(0, 1)));
        assertTrue(new ChannelFilter(policy, queue, null).matches(event(1, 2)));
        assertTrue(new LoginFilter(policy, queue, null).matches(event(1, 3)));
        assertTrue(new PermissionFilter(policy, queue, null).matches(event(2, 3)));
        assertTrue(new TokenFilter(policy, queue, null).matches(event(3, 2)));
        // This record has the same type 2 as the accepted 0/2 record but status 1, so the
        // rejection shows that CacheFilter checks the status and not only the type.
        assertFalse(new CacheFilter(policy, queue, null).matches(event(1, 2)));
        assertFalse(new SessionFilter(policy, queue, null).matches(null));
    }
}
