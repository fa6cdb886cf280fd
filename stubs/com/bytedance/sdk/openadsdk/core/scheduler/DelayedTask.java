// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.scheduler.DelayedTask, which this repository lacks: a named background task with a priority level and a fallback run when it can't be started.
package com.bytedance.sdk.openadsdk.core.scheduler;

public class DelayedTask {
    private final String name;
    private int level;
    private Runnable fallback;
    public DelayedTask() { this(""); }
    public DelayedTask(String name) { this.name = name; }
    public DelayedTask setLevel(int level) { this.level = level; return this; }
    public DelayedTask setFallback(Runnable fallback) { this.fallback = fallback; return this; }
    public void execute(final Runnable task) {
        try {
            Thread thread = new Thread(task, name == null ? "" : name);
            thread.setPriority(Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, level > 0 ? level : Thread.NORM_PRIORITY)));
            thread.start();
        } catch (Throwable t) {
            if (fallback != null) fallback.run();
        }
    }
}
