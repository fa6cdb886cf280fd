// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.network.AdConfigHolder, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.network;

public class AdConfigHolder {
    public static com.bytedance.sdk.openadsdk.core.network.AdConfigHolder getInstance() { return null; }
    public Object getNetworkConfig() { return null; }
    public Object getNetClient() { return null; }
}
