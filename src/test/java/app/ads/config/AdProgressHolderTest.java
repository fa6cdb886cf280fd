package app.ads.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdProgressHolderTest {

    /**
     * Holds the events the holder reports; "133" is the error report (six errors in the last 16 outcomes),
     * "220" the report of the tenth "174" event.
     */
    private static final class Recording extends AdProgressHolder {
        final List<String> events = new ArrayList<>();

        @Override
        public void trackEvent(String eventName) {
            events.add(eventName);
        }
    }

    @Test
    public void sixErrorsAmongTheLastSixteenOutcomesAreReported() {
        Recording errorsOnly = new Recording();
        for (int i = 0; i < 6; i++) {
            errorsOnly.recordEvent("x");
        }
        assertTrue(errorsOnly.events.contains("133"));

        // A transition after the first error does not take that error out of the window.
        Recording mixed = new Recording();
        mixed.recordEvent("x");
        mixed.recordTransition("x");
        for (int i = 0; i < 5; i++) {
            mixed.recordEvent("x");
        }
        assertTrue(mixed.events.contains("133"));
    }

    @Test
    public void tenthSecondaryEventIsReportedOnceWhateverFollows() {
        Recording holder = new Recording();
        for (int i = 0; i < 10; i++) {
            holder.recordEvent("174");
        }
        for (int i = 0; i < 3; i++) {
            holder.recordEvent("x");
        }
        int reports = 0;
        for (String event : holder.events) {
            if (event.equals("220")) {
                reports++;
            }
        }
        assertEquals(1, reports);
    }
}
