// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.SdkInfo, which this repository does not hold: the SDK's build and plugin facts that the event log's device block carries; none known here; only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class SdkInfo {
    public static String getSdkType() { return null; }
    public static String getDeviceId() { return null; }
    public static String getApiVersion() { return null; }
    public static String getStatus() { return null; }
    public static String getHardwareName() { return null; }
    public static String getPluginVersion() { return null; }
    public static String getCalledNetwork() { return null; }
}
