/*
 * Exercises ControlledThreadPool with one core thread, two maximum threads and an unbounded queue.
 * A submitted task runs, and a task submitted after shutdown reaches the rejection handler. A pool
 * that is shut down while a task is still blocked must terminate once that task is released. The
 * shared helper runs this last case for both shutdown and shutdownNow.
 */
package com.bytedance.sdk.component.executor.pool;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ControlledThreadPoolTest {

    @Test
    public void runsSubmittedTaskAndRejectsAfterShutdown() throws Exception {
        final AtomicBoolean rejected = new AtomicBoolean();
        // The cast on the last null picks the constructor overload whose final parameter is a
        // ThreadPoolExecutor.
        ControlledThreadPool pool = new ControlledThreadPool(1, 2, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                Thread::new, (r, e) -> rejected.set(true), (ThreadPoolExecutor) null);
        final CountDownLatch ran = new CountDownLatch(1);
        pool.execute(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));

        pool.shutdown();
        // After shutdown, a new task must go to the handler, which here only records the call.
        pool.execute(() -> { });
        assertTrue(rejected.get());
    }

    @Test
    public void shutdownWhileATaskRunsTerminatesWhenItEnds() throws Exception {
        assertTrue(terminatesWhenTheRunningTaskEnds(false));
    }

    @Test
    public void shutdownNowWhileATaskRunsTerminatesWhenItEnds() throws Exception {
        assertTrue(terminatesWhenTheRunningTaskEnds(true));
    }

    private static boolean terminatesWhenTheRunningTaskEnds(boolean now) throws Exception {
        ControlledThreadPool pool = new ControlledThreadPool(1, 2, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                Thread::new, (r, e) -> { }, (ThreadPoolExecutor) null);
        final CountDownLatch release = new CountDownLatch(1);
        pool.execute(() -> {
            try {
                // The task waits on the latch, so the shutdown comes while it is running or
                // queued. An interrupt ends the wait and is swallowed, so the task simply returns.
                release.await();
            } catch (InterruptedException ignored) {
            }
        });
        if (now) {
            pool.shutdownNow();
        } else {
            pool.shutdown();
        }
        // Releasing only after the shutdown call means the pool must finish its in-flight work
        // after shutdown; awaitTermination then has five seconds to see it end.
        release.countDown();
        return pool.awaitTermination(5, TimeUnit.SECONDS);
    }
}
