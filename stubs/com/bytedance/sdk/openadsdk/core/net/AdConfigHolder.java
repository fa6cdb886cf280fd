// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.net.AdConfigHolder, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.net;

public class AdConfigHolder {
    private static final com.bytedance.sdk.openadsdk.core.net.AdConfigHolder INSTANCE = new com.bytedance.sdk.openadsdk.core.net.AdConfigHolder();
    public static com.bytedance.sdk.openadsdk.core.net.AdConfigHolder getInstance() { return INSTANCE; }
    private final com.bytedance.sdk.openadsdk.core.network.NetClient netClient = new com.bytedance.sdk.openadsdk.core.network.NetClient();
    public com.bytedance.sdk.openadsdk.core.network.NetClient getNetClient() { return netClient; }
    public com.bytedance.sdk.openadsdk.core.network.NetClient getHttpClient() { return netClient; }
}
