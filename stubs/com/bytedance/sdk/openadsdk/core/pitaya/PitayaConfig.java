// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.pitaya.PitayaConfig, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.pitaya;

public class PitayaConfig {
    public boolean isEnabled() { return false; }
}
