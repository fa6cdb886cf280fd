/*
 * Provides a shared main-thread Handler, a shared cached thread pool and a helper that runs work
 * on the main thread. The pool hands each task directly to a thread through a SynchronousQueue,
 * creating threads as needed and retiring them after 60 idle seconds. Its afterExecute turns any
 * task failure into a RuntimeException on the worker thread.
 */
package app.core.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtil {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * With a core size of 0 and no upper bound, a new thread starts whenever no idle thread is
     * available.
     */
    public static ExecutorService executor = new ThreadPool(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());

    public static class ThreadPool extends ThreadPoolExecutor {
        public ThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                          BlockingQueue<Runnable> workQueue) {
            super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
        }

        // Rethrows failures of finished tasks, including those swallowed by a Future.
        @Override
        public void afterExecute(Runnable tuple, Throwable checkInterval) {
            super.afterExecute(tuple, checkInterval);

            if (checkInterval == null && tuple instanceof Future<?>) {
                try {
                    Future<?> future = (Future<?>) tuple;

                    if (future.isDone()) {
                        // Only a completed future is read, so get does not block, and a stored
                        // exception comes out as an ExecutionException.
                        future.get();
                    }
                } catch (ExecutionException ee) {
                    checkInterval = ee.getCause();
                } catch (InterruptedException | CancellationException ie) {
                    // nop;
                }
            }

            if (checkInterval != null) {
                throw new RuntimeException(checkInterval);
            }
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            // On the main thread the runnable runs synchronously before this method returns; from
            // any other thread it is queued on the main looper.
            runnable.run();
        } else {
            mainHandler.postDelayed(runnable, 0);
        }
    }

}
