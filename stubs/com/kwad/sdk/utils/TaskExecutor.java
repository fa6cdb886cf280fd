// Stand-in for the SDK class com.kwad.sdk.utils.TaskExecutor, which this repository lacks: runs tasks on a background pool.
package com.kwad.sdk.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class TaskExecutor {
    private static final ScheduledExecutorService POOL = Executors.newScheduledThreadPool(2);

    public TaskExecutor() {
    }
    public static void execute(java.lang.Runnable p0) { POOL.execute(p0); }
    public static void execute(com.kwad.sdk.utils.Task p0) { POOL.execute(p0); }
    public static void schedule(java.lang.Runnable p0, int p1, java.util.concurrent.TimeUnit p2) { POOL.schedule(p0, p1, p2); }
}
