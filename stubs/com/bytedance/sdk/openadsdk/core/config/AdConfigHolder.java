// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.config.AdConfigHolder, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class AdConfigHolder {
    public static com.bytedance.sdk.openadsdk.core.config.AdConfigHolder getInstance() { return null; }
    public Object getNetworkClient() { return null; }
    public Object getNetClient() { return null; }
    public Object getNetwork() { return null; }
    public com.bytedance.sdk.component.request.RequestClient getRequestClient() { return null; }
}
