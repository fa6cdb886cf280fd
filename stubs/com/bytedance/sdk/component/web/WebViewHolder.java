// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.web.WebViewHolder, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.web;

public class WebViewHolder {
    public android.webkit.WebView getWebView() { return null; }
}
