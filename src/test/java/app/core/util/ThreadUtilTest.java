package app.core.util;

import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ThreadUtilTest {

    // A task cancelled before it runs ends quietly: the pool's after-run check throws nothing that would end its worker.
    @Test
    public void cancelledTaskEndsQuietly() {
        FutureTask<Void> task = new FutureTask<>(() -> { }, null);
        task.cancel(true);
        ((ThreadUtil.ThreadPool) ThreadUtil.executor).afterExecute(task, null);
    }
}
