// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.live.EcMallWebView, which this repository lacks: a plain class with only the members its callers use.
// The web view that shows an e-commerce ad's page (an SSWebView).
package com.bytedance.sdk.openadsdk.core.live;

public class EcMallWebView extends com.bytedance.sdk.component.widget.SSWebView {
    public EcMallWebView(android.content.Context p0, Object p1, int p2) { super(p0); }
}
