/*
 * Checks that HtmlPreloader.replaceOnce rewrites the StringBuilder in place and changes only the
 * first match of the placeholder.
 */
package com.bytedance.sdk.openadsdk.core.preload;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HtmlPreloaderTest {

    @Test
    public void replacesTheFirstMatchEvenAtTheStart() {
        StringBuilder html = new StringBuilder("{{data}}<p>{{data}}</p>");
        // The first match starts at index 0, so the test covers the start of the search range as
        // well as the copy that must stay.
        HtmlPreloader.replaceOnce(html, "{{data}}", "X");
        assertEquals("X<p>{{data}}</p>", html.toString());
    }
}
