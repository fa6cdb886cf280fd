// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device2.WebUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device2;

import android.net.Uri;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.core.AdSession;

public class WebUtils {
    /** Hands a bridge uri that the page opened to the page's session. */
    public static void dispatchUri(Uri uri, AdSession session) {
        if (uri == null || session == null) return;
        session.handleBridgeEvent();
    }

    /** Adds the SDK version (and the marked-ad flag) to the web view's user agent. */
    public static void appendUserAgent(WebView webView, String version, boolean marked) {
        if (webView == null) return;
        String ua = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString((ua == null ? "" : ua + " ") + version + (marked ? " 1" : " 0"));
    }
}
