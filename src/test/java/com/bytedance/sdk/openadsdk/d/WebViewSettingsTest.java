/*
 * Passes a holder of type m, which records its mixed-content mode, to v.vf and expects the
 * recorded mode to be compatibility mode.
 */
package com.bytedance.sdk.openadsdk.d;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.webkit.WebSettings;

import com.bytedance.sdk.component.p.m;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewSettingsTest {

    @Test
    public void adWebViewLoadsNoActiveInsecureContentIntoSecurePages() {
        // -1 matches none of the WebSettings mixed-content constants, so the assertion fails if
        // setMixedContentMode is never called.
        final int[] mixedContentMode = {-1};
        m holder = new m() {
            @Override
            public void setMixedContentMode(int mode) {
                mixedContentMode[0] = mode;
            }
        };

        v.vf(holder);

        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, mixedContentMode[0]);
    }
}
