// Stands in for the ad SDK class com.bytedance.sdk.component.ei.loader.StrategyFlags, which the first commit does not hold: how many cached rows one read takes (the count asked for).
package com.bytedance.sdk.component.ei.loader;

public class StrategyFlags {
    public static long getMaxAge(int count, android.content.Context context, com.bytedance.sdk.component.eventlog.api.CacheHost host) { return count; }
}
