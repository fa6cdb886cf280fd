// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.network.AdConfigHolder, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.network;

public class AdConfigHolder {
    private static final com.bytedance.sdk.openadsdk.core.network.AdConfigHolder INSTANCE = new com.bytedance.sdk.openadsdk.core.network.AdConfigHolder();
    public static com.bytedance.sdk.openadsdk.core.network.AdConfigHolder getInstance() { return INSTANCE; }
    public NetworkConfig getNetworkConfig() { return new NetworkConfig(); }
    public static class NetworkConfig {
        public com.bytedance.sdk.component.net.http.ClientConfig getClientConfig() { return new com.bytedance.sdk.component.net.http.ClientConfig(); }
    }
    private final com.bytedance.sdk.openadsdk.core.network.NetClient netClient = new com.bytedance.sdk.openadsdk.core.network.NetClient();
    public com.bytedance.sdk.openadsdk.core.network.NetClient getNetClient() { return netClient; }
}
