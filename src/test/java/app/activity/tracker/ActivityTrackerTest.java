package app.activity.tracker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {

    // The start's module list registers the tracker: a shown page is the current one and the app is in
    // front until its last page stops (the manifest's lifecycle provider reports the process state).
    @Test
    public void startedAppTracksTheShownPageAndTheForeground() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        assertSame(page.get(), ActivityTracker.getInstance().getCurrentActivity());
        assertTrue(ActivityTracker.getInstance().isInForeground());

        page.pause().stop();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(ActivityTracker.getInstance().isInForeground());
    }
}
