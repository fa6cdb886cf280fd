// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.SdkState, which this repository does not hold: the SDK's version and whether it runs as a plugin; only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class SdkState {
    public static String sdkVersion;

    public static boolean isEnabled() { return false; }
}
