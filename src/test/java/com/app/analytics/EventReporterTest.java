/*
 * Checks that EventReporter adds each event to the shared AdInteractionListener list as an entry.
 * With a value, the entry's map holds that value under the event name. Without one, the map is
 * empty.
 */
package com.app.analytics;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import java.util.List;
import java.util.Map;
import lib.sdk.tracking.event.store.AdInteractionListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EventReporterTest {

    @Test
    public void eventsAreSavedWithTheirValue() {
        Application app = RuntimeEnvironment.getApplication();
        EventReporter reporter = new EventReporter();
        // The list is a singleton that may already hold events, so the new ones are read at
        // indexes counted from this starting size.
        int before = AdInteractionListener.getInstance().getEvents().size();

        reporter.event(app, "open", "home");
        reporter.event(app, "close");

        List<Map.Entry<String, Map<String, String>>> events = AdInteractionListener.getInstance().getEvents();
        assertEquals(before + 2, events.size());
        assertEquals("home", events.get(before).getValue().get("open"));
        assertEquals(0, events.get(before + 1).getValue().size());
    }
}
