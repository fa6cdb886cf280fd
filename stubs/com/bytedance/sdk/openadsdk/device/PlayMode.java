// Stand-in for the ad SDK class com.bytedance.sdk.openadsdk.device.PlayMode, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.device;

public class PlayMode {
    public static com.bytedance.sdk.openadsdk.device.PlayMode AUTO;
    public static com.bytedance.sdk.openadsdk.device.PlayMode DEFAULT;
    public static com.bytedance.sdk.openadsdk.device.PlayMode MANUAL;
    public static com.bytedance.sdk.openadsdk.device.PlayMode NEVER;
    public static com.bytedance.sdk.openadsdk.device.PlayMode OFF;
    public static com.bytedance.sdk.openadsdk.device.PlayMode WIFI_ONLY;
}
