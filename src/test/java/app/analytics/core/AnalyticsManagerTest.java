/*
 * Checks that the manager's event thread does not leave behind an event handed in while a plugin
 * is still busy with the one before. A recording plugin is put straight into the manager's private
 * plugins list. It stores each event id and then blocks on a latch, so the second event arrives
 * while the first send is still running. The latch is released only after that, and the test
 * expects the second id within five seconds.
 */
package app.analytics.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {

    // An event queued while the event thread is still sending the one before is sent after it, not left for a later event.
    @Test
    @SuppressWarnings("unchecked")
    public void eventQueuedWhileSendingIsSent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BlockingQueue<String> sent = new LinkedBlockingQueue<>();
        CountDownLatch release = new CountDownLatch(1);
        AnalyticsManager manager = new AnalyticsManager();
        // Reflection adds the recording plugin to the list before init is called.
        Field plugins = AnalyticsManager.class.getDeclaredField("plugins");
        plugins.setAccessible(true);
        ((List<AnalyticsPlugin>) plugins.get(manager)).add(new AnalyticsPlugin() {
            @Override
            public void event(Context context, String eventId, HashMap<String, String> data) {
                sent.add(eventId);
                try {
                    release.await(5, TimeUnit.SECONDS); // still sending the first event
                } catch (InterruptedException ignored) {
                }
            }
        });
        manager.init(app);
        manager.event(app, "first", new HashMap<>());
        // Waiting for "first" here proves the plugin is inside its blocking call before the second
        // event is queued.
        assertEquals("first", sent.poll(5, TimeUnit.SECONDS));
        manager.event(app, "second", new HashMap<>());
        // Releasing only after queuing gives the order the test needs: "second" is handed in while
        // "first" is still being sent.
        release.countDown();
        assertEquals("second", sent.poll(5, TimeUnit.SECONDS));
    }
}
