// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.analytics.counter.ReportExecutor, which this repository lacks:
// one background thread that runs the video reporter's tasks in order, now or after a delay.
package com.bytedance.sdk.openadsdk.analytics.counter;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ReportExecutor {
    private static final com.bytedance.sdk.openadsdk.analytics.counter.ReportExecutor INSTANCE = new com.bytedance.sdk.openadsdk.analytics.counter.ReportExecutor();
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "video-report");
        t.setDaemon(true);
        return t;
    });
    public static com.bytedance.sdk.openadsdk.analytics.counter.ReportExecutor getInstance() { return INSTANCE; }
    public Object execute(Runnable p0) { return executor.submit(p0); }
    public Object execute(Runnable p0, long p1) { return executor.schedule(p0, p1, TimeUnit.MILLISECONDS); }
}
