/*
 * Follows one placement from the router to the reader page: LinkRouter turns the "reward" name
 * into an activity start, and building ReaderActivity from that intent hands exactly one
 * ConsentResult.empty to the callback and finishes the page.
 */
package com.quatetix.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import app.dialog.prompt.LinkRouter;
import app.filter.entry.ConsentResult;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReaderActivityTest {

    // LinkRouter opens the page for a placement; the ad service answers it isn't shown, the opener hears that and the page closes.
    @Test
    public void openedPlacementHandsItsResultToTheOpenerAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        List<ConsentResult> got = new ArrayList<>();
        assertTrue(LinkRouter.INSTANCE.openUrl(app, "reward", got::add));
        // Robolectric records started activities instead of launching them, so the intent is taken
        // from the application's shadow and the page is built from it by hand.
        Intent intent = shadowOf(app).getNextStartedActivity();

        ReaderActivity page = Robolectric.buildActivity(ReaderActivity.class, intent).setup().get();
        assertEquals(List.of(ConsentResult.empty), got);
        assertTrue(page.isFinishing());
    }
}
