// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.WebPageContext, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class WebPageContext {
    public com.bytedance.sdk.openadsdk.core.settings.AdModel getAdModel() { return null; }
    public int getInterceptMode(boolean p0) { return 0; }
}
