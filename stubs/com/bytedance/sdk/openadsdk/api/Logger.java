// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.api.Logger, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.api;

public class Logger {
    public static void error(String p0, String p1, Exception p2) { }
    public static void logException(Exception p0) { }
}
