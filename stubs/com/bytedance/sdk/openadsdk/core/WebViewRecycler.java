// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.WebViewRecycler, which this repository does not hold: takes a finished page's web view off the screen and clears it before it is destroyed; only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

import android.view.ViewGroup;

import com.bytedance.sdk.component.widget.SSWebView;

public class WebViewRecycler {
    public static void detach(Object activity, SSWebView webView) {
        if (webView != null && webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
    }

    public static void clear(SSWebView webView) {
        if (webView != null) {
            webView.stopLoading();
            webView.clearHistory();
        }
    }
}
