// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.webview.PageWebView, which this repository lacks: the page web view's static hooks; no web page is shown here.
package com.bytedance.sdk.openadsdk.core.ugeno.webview;

import android.webkit.DownloadListener;

import org.json.JSONObject;

public class PageWebView {
    public static void bindData(JSONObject content) { }

    public static void setDownloadListener(JSONObject content, DownloadListener listener) { }
}
