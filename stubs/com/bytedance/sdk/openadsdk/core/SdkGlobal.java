// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.SdkGlobal, which this repository does not hold: the SDK's global upload switches; unset here (a negative limit makes the callers take their defaults); only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class SdkGlobal {
    private static final SdkGlobal INSTANCE = new SdkGlobal();

    public static SdkGlobal getInstance() { return INSTANCE; }
    public boolean isEnabled() { return false; }
    public long getTimeoutMs() { return -1L; }
    public int getMaxRetry() { return -1; }
}
