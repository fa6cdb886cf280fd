/*
 * Checks that reporting a pause also reports playback progress. The pause task queued on
 * ReportExecutor queues a progress task, and both must find the session registered for the
 * controller. The session stub counts its getVideoModel calls as the sign that a task found it.
 */
package com.bytedance.sdk.openadsdk.analytics.counter;

import static org.junit.Assert.assertEquals;

import com.bykv.vk.openvk.component.video.api.controller.VideoController;
import com.bykv.vk.openvk.component.video.api.model.DownloadTask2;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.stats.VideoSession;

import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VideoEventReporterTest {

    private static void drain() throws Exception {
        ((Future<?>) ReportExecutor.getInstance().execute(() -> { })).get();
    }

    @Test
    public void pauseStillReportsTheProgress() throws Exception {
        final int[] lookups = {0};
        VideoSession session = new VideoSession(0L, "s", 1, new DownloadTask2(), new AdModel()) {
            @Override
            public DownloadTask2 getVideoModel() {
                lookups[0]++;
                return super.getVideoModel();
            }
        };
        VideoController controller = new VideoController() { };
        // The session is put straight into the reporter's map under the controller, so both tasks
        // can look it up by that key.
        VideoEventReporter.getPlayerSessions().put(controller, session);
        // One play, ended at 1000 of a total of 2000.
        VideoSession.PlaybackInfo info = new VideoSession.PlaybackInfo() {{ count = 1; endTime = 1000L; totalTime = 2000L; }};
        VideoEventReporter.reportPlayPause(controller, info);
        drain(); // the pause task, which queues the progress task
        drain(); // the progress task
        assertEquals(2, lookups[0]); // the progress task found the session too
    }
}
