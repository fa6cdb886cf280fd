/*
 * Builds a small file tree under the app's files directory and checks which WebView requests
 * AdWebViewClient intercepts. A URL whose decoded last segment climbs out of the plugin folder
 * gets an empty response. Names inside the folder, and missing files, return null, so the WebView
 * loads them itself. Both the string-URL and the WebResourceRequest overloads are checked.
 */
package com.bytedance.sdk.openadsdk.core.widget.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.bytedance.sdk.openadsdk.core.SdkContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Collections;
import java.util.Map;

// The plugin directory is <files>/plugin; a request's last path segment is resolved against it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdWebViewClientTest {
    private AdWebViewClient client;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkContext.setContext(app);
        File files = app.getFilesDir();
        // outside.txt and plugin2/other.txt really exist on disk, so a blocked response can't be
        // explained by a missing file.
        new File(files, "plugin").mkdirs();
        new File(files, "plugin/page.js").createNewFile();
        new File(files, "outside.txt").createNewFile();
        new File(files, "plugin2").mkdirs();
        new File(files, "plugin2/other.txt").createNewFile();
        client = new AdWebViewClient(app, null, "https://example.com/");
    }

    @Test
    public void requestsWhoseLastSegmentLeavesThePluginDirectoryGetTheBlockedResponse() {
        // %2F is an encoded slash, so the last segment decodes to ../outside.txt, which resolves
        // one level above plugin.
        assertBlocked(client.shouldInterceptRequest(null, "https://example.com/a/..%2Foutside.txt"));
        assertBlocked(client.shouldInterceptRequest(null, request("https://example.com/a/..%2Foutside.txt")));
        // A sibling folder whose name starts with the plugin folder's name is still outside it.
        assertBlocked(client.shouldInterceptRequest(null, "https://example.com/a/..%2Fplugin2%2Fother.txt"));
        assertBlocked(client.shouldInterceptRequest(null, request("https://example.com/a/..%2Fplugin2%2Fother.txt")));
    }

    @Test
    public void ordinaryRequestsLoadAsBefore() {
        // page.js exists inside plugin, so the request is left alone.
        assertNull(client.shouldInterceptRequest(null, "https://example.com/a/page.js"));
        assertNull(client.shouldInterceptRequest(null, request("https://example.com/a/page.js")));
        // A name inside the folder that doesn't exist is not intercepted either.
        assertNull(client.shouldInterceptRequest(null, "https://example.com/a/missing.txt"));
    }

    /**
     * A blocked response has an empty MIME type and no body, which sets it apart from a response
     * carrying a real file.
     */
    private static void assertBlocked(WebResourceResponse response) {
        assertNotNull(response);
        assertEquals("", response.getMimeType());
        assertNull(response.getData());
    }

    /**
     * A minimal request whose only varying field is its URL; the other getters return fixed
     * values.
     */
    private static WebResourceRequest request(final String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return false; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
