// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.WebViewUtils, which this repository lacks: runs a script in a web view and loads a url into one.
package com.bytedance.sdk.component.utils;

import android.webkit.WebView;

public class WebViewUtils {
    public static void evaluateScript(WebView webView, String script) {
        if (webView != null) {
            webView.evaluateJavascript(script, null);
        }
    }

    public static void loadUrl(WebView webView, String url) {
        if (webView == null || url == null) return;
        webView.loadUrl(url);
    }
}
