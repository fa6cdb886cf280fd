// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.analytics.page.PageLoadListener, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.analytics.page;

public class PageLoadListener {
    public void onPageStarted() { }
    public void onPageFinished() { }
    public void onPageError() { }
}
