/*
 * Checks AdUtils.isAllowedUrl for custom-scheme links against the shared whitelist in
 * WebUrlInterceptor: the listed host and its subdomains pass, while look-alike hosts fail. The
 * After method clears the shared static list so other tests do not see the entry.
 */
package com.bytedance.sdk.openadsdk.core.device2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bytedance.sdk.openadsdk.core.settings.WebUrlInterceptor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

// Keys are the hidden-string stand-ins' texts: "155" is the custom-scheme prefix the whitelist applies to.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdUtilsTest {

    @After
    public void tearDown() {
        WebUrlInterceptor.sharedUrls.clear();
    }

    @Test
    public void customSchemeLinksOpenOnlyForWhitelistedHostsAndTheirSubdomains() {
        WebUrlInterceptor.sharedUrls.add("example.com");
        AtomicInteger policy = new AtomicInteger(0);

        assertTrue(AdUtils.isAllowedUrl("155://example.com/open", policy));
        assertTrue(AdUtils.isAllowedUrl("155://shop.example.com/open", policy));
        // The host must equal the entry or end with a dot plus the entry; notexample.com ends with
        // the same letters but has no dot before them.
        assertFalse(AdUtils.isAllowedUrl("155://notexample.com/open", policy));
        // This host starts with the entry but ends elsewhere, so the check has to look at the end
        // of the host and not just find the name in it.
        assertFalse(AdUtils.isAllowedUrl("155://example.com.other.net/open", policy));
    }
}
