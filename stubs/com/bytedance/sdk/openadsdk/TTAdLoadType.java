// Stand-in for the ad SDK class com.bytedance.sdk.openadsdk.TTAdLoadType, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk;

public class TTAdLoadType {
    public static Object LOAD;
    public static Object PRELOAD;
    public static Object UNKNOWN;
}
