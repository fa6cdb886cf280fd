/*
 * Checks that loading with no user data answers the callback exactly once, with true, after the
 * manager's delay has run out on the main looper.
 */
package app.appopen;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    @Test
    public void goesOnOnceWhenTheDelayRunsOutWithoutUserData() {
        List<Boolean> answers = new ArrayList<>();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        long delay = AppOpenManager.Companion.getInstance().getDelayMillis();
        AppOpenManager.Companion.getInstance().loadAndShow(activity, answers::add);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(delay / 2));
        // Halfway through a positive delay nothing has answered yet, while a delay of zero is
        // expected to have answered already, which is why the expected list depends on the delay.
        assertEquals(delay > 0 ? List.of() : List.of(true), answers);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(delay + 1000));
        // Idling well past the delay must still leave a single answer, so a repeated answer would
        // fail here.
        assertEquals(List.of(true), answers);
    }
}
