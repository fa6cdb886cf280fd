// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.intercept.WebInterceptCallback, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.intercept;

public class WebInterceptCallback {
    public void setRenderListener(Object p0) { }
}
