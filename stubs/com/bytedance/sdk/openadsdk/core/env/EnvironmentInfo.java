// Stand-in for the ad SDK class com.bytedance.sdk.openadsdk.core.env.EnvironmentInfo, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.env;

public class EnvironmentInfo {
    public static String getUserAgent() { return null; }
    public static String getOperatorName() { return null; }
    public static String getOperatorCode() { return null; }
}
