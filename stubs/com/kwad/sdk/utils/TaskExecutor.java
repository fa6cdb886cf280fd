// Stand-in for the SDK class com.kwad.sdk.utils.TaskExecutor, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class TaskExecutor {
    public TaskExecutor() {
    }
    public static void execute(com.kwad.sdk.utils.Task p0) { }
    public static void schedule(java.lang.Runnable p0, int p1, java.util.concurrent.TimeUnit p2) { }
}
