// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.tools.EnvInfo, which this repository does not hold: region and advertising ids for the event log's device block; none known here; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.tools;

public class EnvInfo {
    public static String getRegion() { return null; }
    public static String getAdvertisingId() { return null; }
    public static String getAnonymousId() { return null; }
}
