// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.TTAdConfig, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private final String appId;

    private TTAdConfig(String appId) { this.appId = appId; }

    public String getAppId() { return appId; }

    public static class Builder {
        private String appId;

        public Builder appId(String id) { appId = id; return this; }

        public TTAdConfig build() { return new TTAdConfig(appId); }
    }
}
