// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.web.bridge.intercept.LinkInterceptor, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.web.bridge.intercept;

public class LinkInterceptor {
    public boolean intercept(java.util.Map<String, Object> p0) { return false; }
}
