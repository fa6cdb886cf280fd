// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.WebViewUtils, which the first commit lacks: loads a url into a web view.
package com.bytedance.sdk.component.utils;

import android.webkit.WebView;

public class WebViewUtils {
    public static void loadUrl(WebView webView, String url) {
        if (webView == null || url == null) return;
        webView.loadUrl(url);
    }
}
