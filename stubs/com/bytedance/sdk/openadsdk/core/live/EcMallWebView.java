// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.live.EcMallWebView, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live;

public class EcMallWebView {
    public EcMallWebView() { }
    public EcMallWebView(android.content.Context p0, Object p1, int p2) { }
}
