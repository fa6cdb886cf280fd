// Stands in for the ad SDK interface com.bytedance.sdk.component.thread.PoolExecutor, which this repository does not hold: the thread-pool operations its implementers override.
package com.bytedance.sdk.component.thread;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public interface PoolExecutor extends java.util.concurrent.Executor {
    void allowCoreThreadTimeOut(boolean value);
    boolean allowsCoreThreadTimeOut();
    boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException;
    void finalize();
    int getActiveCount();
    int getCorePoolSize();
    long getKeepAliveTime(TimeUnit unit);
    int getMaximumPoolSize();
    int getPoolSize();
    BlockingQueue<Runnable> getQueue();
    RejectedExecutionHandler getRejectedExecutionHandler();
    ThreadFactory getThreadFactory();
    boolean isShutdown();
    boolean isTerminated();
    boolean isTerminating();
    void purge();
    boolean remove(Runnable runnable);
    void setKeepAliveTime(long time, TimeUnit unit);
    void setMaximumPoolSize(int maximumPoolSize);
    void setRejectedExecutionHandler(RejectedExecutionHandler handler);
    void setThreadFactory(ThreadFactory factory);
    void shutdown();
    List<Runnable> shutdownNow();
    Future<?> submit(Runnable runnable);
    <T> Future<T> submit(Callable<T> callable);
    <T> Future<T> submit(Runnable runnable, T result);
    int prestartAllCoreThreads();
    boolean prestartCoreThread();
    void setCorePoolSize(int corePoolSize);
    long getCompletedTaskCount();
    int getLargestPoolSize();
    long getTaskCount();
}
