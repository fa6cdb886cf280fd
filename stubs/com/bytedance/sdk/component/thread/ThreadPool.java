// Stands in for the ad SDK class com.bytedance.sdk.component.thread.ThreadPool, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.thread;

import java.util.concurrent.ExecutorService;

public class ThreadPool {
    public static void execute(Runnable p0) { }
    public static void execute(Runnable p0, int p1) { }
    public static Object executeBackground(Object p0) { return null; }
    public static ExecutorService getExecutor() { return null; }
    public static Object submit(Object p0) { return null; }
    public static int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static boolean isActive() { return false; }
    public static void setActive(boolean p0) {  }
    public static void setEnabled(boolean p0) { setActive(p0); }
    public static int currentState() { return 0; }
    public static java.util.concurrent.Executor getDefaultExecutor() { return getExecutor(); }
    public static ExecutorService getExecutorService() { return getExecutor(); }
    public static void schedule(Runnable p0, int p1) { }
}
