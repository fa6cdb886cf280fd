/*
 * Checks the refresh scheduler's WorkManager bookings: the midnight reset under its worker's
 * unique name, and the sync under "23". Running the refresh check must not replace a sync booking
 * that has not finished. One case of the duration format is checked as well.
 */
package app.refresh.schedule;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RefreshSchedulerTest {
    // The midnight reset is booked under its unique name; a sync is booked once and an unfinished one is left in place.
    @Test
    public void schedulesTheResetAndKeepsAnUnfinishedSync() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try { WorkManager.initialize(app, new Configuration.Builder().build()); } catch (IllegalStateException startedAlready) { }
        WorkManager wm = WorkManager.getInstance(app);

        RefreshScheduler.INSTANCE.scheduleReset(3600);
        List<WorkInfo> reset = wm.getWorkInfosForUniqueWork(MidnightResetWorker.Companion.getWORK_NAME()).get();
        assertEquals(1, reset.size());
        assertEquals(WorkInfo.State.ENQUEUED, reset.get(0).getState());
        // 3661000 ms is 3661 s, which is 1 h, 1 min and 1 s, printed as "1:1:1" with no zero
        // padding.
        assertEquals("1:1:1", RefreshScheduler.formatDuration(3661000L));

        RefreshScheduler.INSTANCE.scheduleSync(600);
        // The sync booking is polled for rather than read once, since the test does not count on
        // it being in place as soon as scheduleSync returns.
        List<WorkInfo> sync = awaitSync(wm);
        new RefreshScheduler.RefreshCheckTask(wm.getWorkInfosForUniqueWork("23"), 600, wm).run();
        List<WorkInfo> again = wm.getWorkInfosForUniqueWork("23").get();
        assertEquals(1, again.size());
        assertEquals(sync.get(0).getId(), again.get(0).getId());
    }

    /**
     * Polls up to 200 times, 50 ms apart (about ten seconds), then fails the test.
     */
    private static List<WorkInfo> awaitSync(WorkManager wm) throws Exception {
        for (int i = 0; i < 200; i++) {
            List<WorkInfo> infos = wm.getWorkInfosForUniqueWork("23").get();
            if (!infos.isEmpty()) return infos;
            Thread.sleep(50);
        }
        throw new AssertionError("sync not booked");
    }
}
