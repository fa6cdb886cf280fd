// Stands in for the ad SDK class com.bytedance.sdk.component.ei.loader.StrategyFlags, which this repository does not hold: how many cached rows one read takes (the count asked for).
package com.bytedance.sdk.component.ei.loader;

public class StrategyFlags {
    public static long getMaxAge(int count, android.content.Context context, com.bytedance.sdk.component.eventlog.api.CacheHost host) { return count; }
    public static boolean isFirstEnabled(com.bytedance.sdk.component.eventlog.api.CacheHost host) { return false; }
    public static boolean isSecondEnabled(com.bytedance.sdk.component.eventlog.api.CacheHost host) { return false; }
    public static boolean isThirdEnabled(com.bytedance.sdk.component.eventlog.api.CacheHost host) { return false; }
    public static boolean isFourthEnabled(com.bytedance.sdk.component.eventlog.api.CacheHost host) { return false; }
    public static boolean isFifthEnabled(com.bytedance.sdk.component.eventlog.api.CacheHost host) { return false; }
    public static boolean isSixthEnabled(com.bytedance.sdk.component.eventlog.api.CacheHost host) { return false; }
}
