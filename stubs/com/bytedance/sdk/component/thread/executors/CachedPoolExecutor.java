// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.thread.executors.CachedPoolExecutor, which this repository lacks: a thread pool that hands each task to a free or new thread.
package com.bytedance.sdk.component.thread.executors;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class CachedPoolExecutor extends java.util.concurrent.ThreadPoolExecutor {
    public CachedPoolExecutor(int p0, int p1, long p2, TimeUnit p3, Object p4) { super(p0, p1, p2, p3, new SynchronousQueue<Runnable>(), (ThreadFactory) p4); }
    public CachedPoolExecutor() { super(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>()); }
}
