// Stand-in for the bundled ad SDK's web view pool com.bytedance.sdk.component.widget.web.MultiWebview, which this repository lacks: it keeps the pool size the settings give.
package com.bytedance.sdk.component.widget.web;

public class MultiWebview {
    private static volatile int maxWebViewCount;

    public static void setMaxWebViewCount(int count) {
        maxWebViewCount = count;
    }
}
