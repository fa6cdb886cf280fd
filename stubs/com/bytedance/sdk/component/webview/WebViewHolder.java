// Stand-in for the ad SDK class com.bytedance.sdk.component.webview.WebViewHolder, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.component.webview;

public class WebViewHolder {
    public android.webkit.WebView getWebView() { return null; }
}
