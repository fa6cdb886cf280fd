/*
 * Checks that a single-thread ControlledThreadPool still runs a task queued behind one that
 * throws. A temporary default uncaught-exception handler takes the escaped exception and counts
 * it.
 */
package com.bytedance.sdk.component.executor.pool;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PriorityTaskTest {

    @Test
    public void taskQueuedBehindAFailingTaskStillRuns() throws Exception {
        // the failing task's exception leaves its pool thread; keep it from the app's crash handler, which ends the process
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        CountDownLatch thrown = new CountDownLatch(1);
        // Counting down here lets the finally block know the throw has been handled before the old
        // handler is put back.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> thrown.countDown());
        try {
            ControlledThreadPool pool = new ControlledThreadPool(1, 1, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                    Thread::new, (r, e) -> { }, (ThreadPoolExecutor) null);
            pool.execute(() -> { throw new IllegalStateException("task failed"); });
            CountDownLatch ran = new CountDownLatch(1);
            pool.execute(ran::countDown);
            assertTrue(ran.await(5, TimeUnit.SECONDS));
        } finally {
            // Waiting here keeps the swapped handler in place until the failing task's exception
            // arrives, even if the assert above failed. The wait's result is ignored, so a throw
            // that never arrives does not fail the test.
            thrown.await(5, TimeUnit.SECONDS);
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}
