// Stand-in for the ad SDK class com.bytedance.sdk.openadsdk.core.multipro.MultiProcessConfig, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.multipro;

public class MultiProcessConfig {
    public static Object BASE_URI;
    public static String contentUriPrefix = "content://";
}
