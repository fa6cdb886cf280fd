/*
 * Checks, under Robolectric, that a floating task started under the default tag is found by
 * `getTask(null)` and is gone after `TaskHelper.cancelAll()`.
 */
package ad.floating;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;

import app.tools.monitor.floating.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskManagerTest {
    // Without a tag the task under the default tag is meant, for removing as for finding.
    @Test
    public void cancelAllRemovesTheDefaultTask() {
        Context context = RuntimeEnvironment.getApplication();
        FloatAdParams params = new FloatAdParams();
        // The tag comes from `orDefault(null)`, so it matches what a null lookup resolves to; the
        // first assertion depends on this.
        params.tag = AppUtils.orDefault(null);
        params.view = new View(context);
        TaskManager.instance.start(context, params);
        assertNotNull(TaskManager.instance.getTask(null));
        // Called with no tag, so it must cover the default-tag task.
        TaskHelper.cancelAll();
        assertNull(TaskManager.instance.getTask(null));
    }
}
