/*
 * Runs the network sync worker directly, outside WorkManager's scheduler, and checks two things:
 * it finishes with success, and it leaves exactly one enqueued follow-up under the unique work
 * name "23". WorkManager is set up and that name is cleared first, so the single entry found
 * afterwards can only come from this run of the worker.
 */
package app.network.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import app.common.AppContextHolder;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkSyncWorkerTest {
    // The worker succeeds; with no time server to reach it books its next run under its unique name.
    @Test
    public void workerRunsAndReschedulesWhenTheTimeSyncFails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.INSTANCE.init(app);
        // WorkManager can be initialized only once per process, and a second call throws
        // IllegalStateException. Swallowing it lets the test run whether or not another test
        // initialized it first.
        try { WorkManager.initialize(app, new Configuration.Builder().build()); } catch (IllegalStateException startedByAnEarlierTest) { }
        WorkManager wm = WorkManager.getInstance(app);
        wm.cancelUniqueWork("23").getResult().get(); // an earlier test's start may have booked it
        // Cancelling only marks the work as cancelled. Pruning drops finished and cancelled
        // records, so the emptiness check below sees none.
        wm.pruneWork().getResult().get();
        assertTrue(wm.getWorkInfosForUniqueWork("23").get().isEmpty());

        // The parameters are built by hand so the worker can be called without the scheduler:
        // empty input data, no tags, a run attempt count of 0, and a fresh single-thread executor
        // for each executor slot.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(),
                new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), WorkerFactory.getDefaultWorkerFactory(), null, null);
        ListenableWorker.Result result = new NetworkSyncWorker(app, params).startWork().get();

        assertEquals(ListenableWorker.Result.success(), result);
        List<WorkInfo> next = wm.getWorkInfosForUniqueWork("23").get();
        assertEquals(1, next.size());
        assertEquals(WorkInfo.State.ENQUEUED, next.get(0).getState());
    }
}
