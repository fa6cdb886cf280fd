// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.config.AdConfigHolder, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class AdConfigHolder {
    private static final com.bytedance.sdk.openadsdk.core.config.AdConfigHolder INSTANCE = new com.bytedance.sdk.openadsdk.core.config.AdConfigHolder();
    private final com.bytedance.sdk.openadsdk.core.network.NetClient network = new com.bytedance.sdk.openadsdk.core.network.NetClient();
    public static com.bytedance.sdk.openadsdk.core.config.AdConfigHolder getInstance() { return INSTANCE; }
    public com.bytedance.sdk.openadsdk.core.network.NetClient getNetworkClient() { return network; }
    public com.bytedance.sdk.openadsdk.core.network.NetClient getNetClient() { return network; }
    public com.bytedance.sdk.openadsdk.core.network.NetClient getNetwork() { return network; }
    public com.bytedance.sdk.component.request.RequestClient getRequestClient() { return new com.bytedance.sdk.component.request.RequestClient(); }
    public Settings getSettings() { return settings; }
    private final Settings settings = new Settings();
    public static class Settings {
        private final com.bytedance.sdk.component.net.client.ClientConfig httpClient = new com.bytedance.sdk.component.net.client.ClientConfig();
        public com.bytedance.sdk.component.net.client.ClientConfig getHttpClient() { return httpClient; }
    }
    public Config getConfig() { return config; }
    private final Config config = new Config();
    public static class Config {
        public com.bytedance.sdk.component.cache3.HttpCall newCall() { return new com.bytedance.sdk.component.cache3.HttpCall(new com.bytedance.sdk.component.net.client.ClientConfig()); }
    }
}
