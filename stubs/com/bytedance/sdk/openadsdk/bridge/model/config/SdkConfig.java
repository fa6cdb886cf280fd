// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.bridge.model.config.SdkConfig, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.model.config;

public class SdkConfig {
    public boolean isDebugCheckEnabled() { return false; }
}
