// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.thread.executors.PriorityPoolExecutor, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.thread.executors;

public class PriorityPoolExecutor extends java.util.concurrent.ThreadPoolExecutor {
    public PriorityPoolExecutor(int p0, int p1, long p2, java.util.concurrent.TimeUnit p3, java.util.concurrent.PriorityBlockingQueue p4, Object p5) { super(p0, p1, p2, p3, (java.util.concurrent.BlockingQueue) null); }
    public void onReplaced() {  }
    public PriorityPoolExecutor() { super((int) 0, (int) 0, (long) 0, (java.util.concurrent.TimeUnit) null, (java.util.concurrent.BlockingQueue) null); }
}
