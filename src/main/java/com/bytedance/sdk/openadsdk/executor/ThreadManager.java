/*
 * Holds one process-wide executor and one Handler bound to a dedicated background HandlerThread,
 * both reached through the lazily created singleton. Work goes either to the pool from
 * getExecutor, which is built on first request unless setExecutor already installed one, or to the
 * handler's looper through post. Replacing the pool does not stop the old one at once: a task
 * submitted to the new pool polls the old pool until it is idle and only then shuts it down, so
 * tasks already handed to the old pool still finish.
 */
package com.bytedance.sdk.openadsdk.executor;

import android.os.Handler;
import android.os.HandlerThread;

import com.app.text.codec.TextDecoder;
import com.bytedance.sdk.openadsdk.api.SdkLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadManager {

    private static volatile ThreadManager instance;
    private volatile ThreadPoolExecutor threadPool;
    private final Handler mainHandler;

    private ThreadManager() {
        threadPool = null;
        HandlerThread handlerThread = new HandlerThread(TextDecoder.decode(new byte[]{}, 85));
        // The thread must be started before getLooper is called, because getLooper returns null
        // for a thread that is not alive.
        handlerThread.start();
        mainHandler = new Handler(handlerThread.getLooper());
    }

    public static ThreadManager getInstance() {
        if (instance == null) {
            synchronized (ThreadManager.class) {
                if (instance == null) {
                    instance = new ThreadManager();
                }
            }
        }
        return instance;
    }


    public ExecutorService getExecutor() {
        if (null == threadPool) {
            // With a SynchronousQueue no task waits in a queue: each submit goes to an idle thread
            // or creates a new one, up to Integer.MAX_VALUE threads. Because core threads may also
            // time out, the pool falls to zero threads after about 1000 ms without work.
            ThreadPoolExecutor poolExecutor = new ThreadPoolExecutor(
                    3,
                    Integer.MAX_VALUE,
                    1000L,
                    TimeUnit.MILLISECONDS,
                    new SynchronousQueue<>()
            );

            // 允许核心线程在空闲超时后自动退出
            poolExecutor.allowCoreThreadTimeOut(true);
            threadPool = poolExecutor;
        }
        return this.threadPool;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Runs the runnable on the background HandlerThread, not on the UI thread. A null runnable is
     * dropped, and a failure while posting is logged instead of thrown.
     */
    public void post(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        try {
            mainHandler.post(runnable);
        } catch (Throwable e) {
            SdkLogger.logThrowable(e);
        }
    }

    /**
     * 设置线程池（传入null时不做处理；对于旧线程池中已经执行的任务，不会中断，而是等待执行完）
     */
    public void setExecutor(ThreadPoolExecutor newPool) {
        // A null pool is ignored, so the current pool stays in place.
        if (newPool != null) {
            if (threadPool != null) {
                SdkLogger.log(TextDecoder.decode(new byte[]{}, 42), TextDecoder.decode(new byte[]{}, 92));
                // 异步清理旧的线程池，不直接调shutdown()，
                // 而是等旧线程池中的任务执行完后再shutdown
                shutdownGracefully(newPool, threadPool);

            }
            // The cleanup task is queued on the new pool before it becomes the shared pool.
            threadPool = newPool;
        }
    }

    /**
     * 执行关闭动作的任务
     */
    private void shutdownGracefully(ExecutorService mPool, final ThreadPoolExecutor oldExecutor) {

        // The wait runs on the new pool, so the caller does not block, but it holds one of the new
        // pool's threads until the old pool drains.
        mPool.execute(new Runnable() {
            @Override
            public void run() {
                if (oldExecutor != null) {
                    try {
                        // A 1 ms keep-alive with core timeout lets the old pool's idle threads
                        // exit almost at once while the loop waits.
                        oldExecutor.setKeepAliveTime(1, TimeUnit.MILLISECONDS);
                        oldExecutor.allowCoreThreadTimeOut(true);
                        /*
                         每隔100ms检查一次，旧线程池队列为空且没有活动线程时再调用shutdown()。
                         这里在传入的线程池中执行，不会阻塞调用方
                         */
                        while (true) {
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                            }
                            // The loop ends only when the old queue is empty and no thread is
                            // active. For example, one task still running keeps it polling every
                            // 100 ms.
                            if (oldExecutor.getQueue().size() > 0
                                    || oldExecutor.getActiveCount() != 0) {
                                continue;
                            }
                            break;
                        }

                        // shutdown rejects new submissions but does not interrupt running work.
                        oldExecutor.shutdown();
                    } catch (Throwable throwable) {

                    }
                }
            }
        });
    }

}
