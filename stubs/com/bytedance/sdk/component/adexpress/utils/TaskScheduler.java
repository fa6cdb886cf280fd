// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.utils.TaskScheduler, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.adexpress.utils;

public class TaskScheduler {
    private static final java.util.concurrent.ScheduledExecutorService SCHEDULER = java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r);
        t.setDaemon(true);
        return t;
    });

    public static java.util.concurrent.ScheduledFuture<?> schedule(Runnable p0, long p1, java.util.concurrent.TimeUnit p2) { return SCHEDULER.schedule(p0, p1, p2); }
    // Runs the task on a worker thread of its own (the priority is the SDK pool's, not kept here).
    public static void execute(Runnable task, int priority) { new Thread(task).start(); }
}
