/*
 * Runs asynchronous calls on its own thread pool while capping how many run at once, and records
 * synchronous calls that run on the caller's thread. An async call joins the running deque and is
 * submitted when fewer than maxRequests are running; otherwise it waits in the ready deque.
 * finishAsync removes a finished call and promoteCalls moves waiting calls forward in FIFO order
 * until the cap is reached again. All three deques are guarded by this object's monitor, through
 * synchronized methods or the block in finishCall.
 */
package com.bytedance.sdk.component.net.call.impl;

import app.codec.strings.runtime.core.StringDecoder;

import com.bytedance.sdk.component.net.core.Dispatcher;
import com.bytedance.sdk.component.thread.pool.SdkThread;
import com.bytedance.sdk.component.thread.pool.SdkThreadPoolExecutor;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 自己控制线程调度
 */
public class Dispatcher2 extends Dispatcher {

    /**
     * Set once in the constructor. The pool itself does not limit concurrency; the cap comes from
     * maxRequests and the two deques.
     */
    private ExecutorService executorService;

    //正在等待运行的异步操作
    private final Deque<RealCall.AsyncCall> readyAsyncCalls = new ArrayDeque<>();

    //正在运行中的异步操作
    private final Deque<RealCall.AsyncCall> runningAsyncCalls = new ArrayDeque<>();

    //如果是Sync的，就不会在异步执行
    private final Deque<RealCall> runningSyncCalls = new ArrayDeque<>();

    /**
     * Defaults to 64. Lowering it never stops running calls, and raising it does not start queued
     * calls until the next finishAsync runs promoteCalls.
     */
    private AtomicInteger maxRequests = new AtomicInteger(64);


    /**
     * 把异步的请求放到异步线程去执行，
     */
    public synchronized void enqueue(RealCall.AsyncCall call) {
        // Any Throwable in this block is caught and dropped, so enqueue never throws to its
        // caller.
        try {
            //运行中的异步个数小于最大值，则加入到运行队列，否则加入到准备队列
            if (runningAsyncCalls.size() < getMaxRequests()) {
                runningAsyncCalls.add(call);
                // notifyStart marks the call as dispatched on its event tracker just before it is
                // handed to the pool.
                if (call != null) {
                    call.notifyStart();
                }
                executorService().submit(call);
            } else {
                readyAsyncCalls.add(call);
            }
        } catch (Throwable e) {

        }
    }

    //如果是同步的，就在当前线程进行
    public synchronized void executed(RealCall call) {
        // The call stays in this deque until finishSync removes it; it never affects the async
        // cap.
        runningSyncCalls.add(call);
    }

    @Override
    public void setKeepAliveCount(int count) {
    }


    @Override
    public void setMaxRequests(int maxRequests) {
        this.maxRequests.set(maxRequests);
    }

    @Override
    public int getMaxRequests() {
        return maxRequests.get();
    }

    @Override
    public ExecutorService executorService() {
        return executorService;
    }

    /**
     * Runs only while the monitor is held, from finishCall. Example: cap 2, one running, ready
     * holds A, B and C; A is removed, added to running and submitted, running reaches 2 and the
     * loop returns, leaving B and C queued.
     */
    private void promoteCalls() {
        //如果大于等于最大异步个数，则直接返回
        if (runningAsyncCalls.size() >= getMaxRequests()) {
            return;
        }

        if (readyAsyncCalls.isEmpty()) {
            return;
        }

        // The iterator's remove drops each call from the ready deque before it joins the running
        // one, so a call is never in both.
        Iterator<RealCall.AsyncCall> i = readyAsyncCalls.iterator();
        while (i.hasNext()) {
            RealCall.AsyncCall call = i.next();
            //在准备列表中删除
            i.remove();
            //放入运行列表
            runningAsyncCalls.add(call);
            if (call != null) {
                call.notifyStart();
            }
            executorService().submit(call);
            //遍历运行列表大于等于最大的就返回
            if (runningAsyncCalls.size() >= getMaxRequests()) {
                return;
            }
        }

    }

    /**
     * 完成异步，需要从运行列表中剔除当前任务，并提升准备队列
     */
    public void finishAsync(RealCall.AsyncCall call) {
        finishCall(runningAsyncCalls, call, true);
    }


    /**
     * 完成同步，就剔除当前的同步任务即可，并不需要提升准备队列
     */
    public void finishSync(RealCall call) {
        finishCall(runningSyncCalls, call, false);
    }

    /**
     * 从运行列表中剔除当前调用
     */
    private <T> void finishCall(Deque<T> calls, T call, boolean promoteCalls) {

        // Removal and promotion happen under one lock so an enqueue on another thread cannot slip
        // in between and push past the cap.
        synchronized (this) {
            calls.remove(call);
            if (promoteCalls) {
                promoteCalls();
            }
        }

    }

    public Dispatcher2() {
        if (executorService == null) {
            // Zero core threads, no practical thread limit, idle threads end after 20 seconds, and
            // a SynchronousQueue hands each task straight to a thread, so every submitted call
            // starts immediately.
            executorService = new SdkThreadPoolExecutor(0, Integer.MAX_VALUE, 20L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    // Threads are named from a constant, are not daemon threads and run at the
                    // highest priority.
                    Thread result = new SdkThread(runnable, StringDecoder.decode(new byte[]{},249));
                    result.setDaemon(false);
                    result.setPriority(Thread.MAX_PRIORITY);
                    return result;
                }
            });
        }
    }
}
