/*
 * Tests RetryableWorker through a subclass whose fields set doWork's result, whether it throws,
 * and whether it asks for a retry. Each worker gets its own random id and a direct executor. It is
 * started through startWork and awaited after the main looper drains. The tests cover how doWork's
 * boolean maps to success or failure, how a thrown error fails the future and requeues unique work
 * named after the class, and the retry delay computed from an optional last TimeResult.
 */
package app.init.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import app.common.AppContextHolder;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.Continuation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetryableWorkerTest {

    /** A worker of the kind the app subclasses: its run gives {@code ok} or throws, and it asks for a retry or not. */
    public static class TestWorker extends RetryableWorker {
        /**
         * With these defaults a run succeeds, does not throw and asks for no retry.
         */
        boolean ok = true;
        boolean fails;
        boolean retry;

        public TestWorker(Context context, WorkerParameters params) {
            super(context, params);
        }

        @Override
        public boolean shouldRetry() {
            return retry;
        }

        /**
         * doWork returns the boolean directly rather than suspending, so the Continuation is not
         * used.
         */
        @Override
        public Object doWork(Continuation<? super Boolean> continuation) {
            if (fails) {
                throw new IllegalStateException("down");
            }
            return ok;
        }
    }

    private static TestWorker worker() {
        // Runnable::run is the task executor, so work handed to it runs on the calling thread; the
        // run attempt count is 0 and the remaining arguments are null.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.<String>emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
        return new TestWorker(RuntimeEnvironment.getApplication(), params);
    }

    private static ListenableWorker.Result run(TestWorker worker) throws Exception {
        ListenableFuture<ListenableWorker.Result> future = worker.startWork();
        // Draining the main looper runs anything the start posted there before the future is
        // awaited; the five-second limit makes a future that never completes fail the test rather
        // than hang it.
        shadowOf(Looper.getMainLooper()).idle();
        return future.get(5, TimeUnit.SECONDS);
    }

    // The worker's run gives success or failure as doWork says.
    @Test
    public void runReportsDoWorkResult() throws Exception {
        TestWorker worker = worker();
        assertEquals(ListenableWorker.Result.success(), run(worker));
        worker = worker();
        worker.ok = false;
        assertEquals(ListenableWorker.Result.failure(), run(worker));
    }

    // A run that throws fails its future, and a worker that asks for a retry is queued again under its class name.
    @Test
    public void failedRunIsQueuedAgainWhenRetryIsAsked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.INSTANCE.init(app);
        // initialize throws IllegalStateException when WorkManager is already set up, and that
        // case is ignored here.
        try { WorkManager.initialize(app, new Configuration.Builder().build()); } catch (IllegalStateException startedByAnEarlierTest) { }
        TestWorker worker = worker();
        worker.fails = true;
        worker.retry = true;
        try {
            run(worker);
            fail("the worker's error should fail its run");
        } catch (ExecutionException expected) {
            assertTrue(expected.getCause() instanceof IllegalStateException);
        }
        // The unique work name is the worker's class name, and exactly one ENQUEUED entry is
        // expected under it.
        List<WorkInfo> queued = WorkManager.getInstance(app).getWorkInfosForUniqueWork(TestWorker.class.getName()).get();
        assertEquals(1, queued.size());
        assertEquals(WorkInfo.State.ENQUEUED, queued.get(0).getState());
    }

    // Retry delay: the minimum without a record or after a failed one; after a success, what is left of the maximum.
    @Test
    public void retryDelayRule() {
        TestWorker worker = worker();
        long min = TimeUnit.MINUTES.toMillis(2);
        long max = TimeUnit.MINUTES.toMillis(240);
        long hourAgo = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(60);
        // The first argument is 0 in every call; with a null record the result is the 2-minute
        // minimum, 120000 ms.
        assertEquals(min, worker.computeRetryDelay(0, null));
        assertEquals(min, worker.computeRetryDelay(0, new TimeResult(hourAgo, false)));
        // A success one hour ago leaves 240 - 60 = 180 minutes, which is 10800000 ms; the 5-second
        // tolerance covers clock time passing between building the record and making the call.
        long left = worker.computeRetryDelay(0, new TimeResult(hourAgo, true));
        assertTrue(Math.abs(left - (max - TimeUnit.MINUTES.toMillis(60))) < 5000);
        long longAgo = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(300);
        // 300 minutes ago is past the 240-minute maximum, so the remaining time would be negative
        // and the minimum comes back instead.
        assertEquals(min, worker.computeRetryDelay(0, new TimeResult(longAgo, true)));
    }
}
