// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.WebViewJsUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.utils;

public class WebViewJsUtils {
    public static Object evaluateJs(com.bytedance.sdk.component.widget.SSWebView p0, String p1) { return null; }
}
