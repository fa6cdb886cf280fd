package com.bytedance.sdk.component.adexpress.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebResourceCacheTest {

    // With no template config loaded yet, a request is answered as not cached (type 6, no response).
    @Test
    public void requestBeforeAnyConfigIsNotCached() {
        ResourceResult result = WebResourceCache.loadResponse("https://example.com/a.js", null, null, null);
        assertNull(result.getResponse());
        assertEquals(6, result.getType());
    }
}
