// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.JsLoadUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.utils;

public class JsLoadUtils {
    public static void loadJs(android.webkit.WebView p0, String p1) { }
    public static void loadJsInHolder(com.bytedance.sdk.component.web.WebViewHolder p0, String p1) { }
}
