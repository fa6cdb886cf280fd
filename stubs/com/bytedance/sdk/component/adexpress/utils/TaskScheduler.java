// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.utils.TaskScheduler, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.adexpress.utils;

public class TaskScheduler {
    public static java.util.concurrent.ScheduledFuture<?> schedule(com.bytedance.sdk.component.adexpress.dynamic.animation.effect.BaseAnimation.ResumeTask p0, long p1, java.util.concurrent.TimeUnit p2) { return null; }
    // Runs the task on a worker thread of its own (the priority is the SDK pool's, not kept here).
    public static void execute(Runnable task, int priority) { new Thread(task).start(); }
}
