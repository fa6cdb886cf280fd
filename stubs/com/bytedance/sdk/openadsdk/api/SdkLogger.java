// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.api.SdkLogger, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.api;

public class SdkLogger {
    public static void log(String p0, String p1) { }
    public static void logThrowable(Throwable p0) { }
}
