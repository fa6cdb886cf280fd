// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.analytics.counter.ReportExecutor, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.analytics.counter;

public class ReportExecutor {
    public static com.bytedance.sdk.openadsdk.analytics.counter.ReportExecutor getInstance() { return null; }
    public Object execute(Runnable p0) { return null; }
    public Object execute(Runnable p0, long p1) { return null; }
}
