/*
 * Tests how SplashFragment ends depending on the shared ConfigManager LiveData: a timeout or a
 * failed config each emit -3, and a config with a value keeps the page open. ConfigManager is a
 * singleton, so its LiveData would carry a value into later tests, and the After method resets it
 * by reflection. Time passes only by idling the paused main looper for set spans.
 */
package app.ui.agreement2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import app.ads.controller.ConfigManager;
import app.state.once.Snapshot;
import com.mykj.mjqlzs.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SplashFragmentTest {
    /**
     * Collects the values emitted by showIn. The test reuses it for two pages and clears it in
     * between.
     */
    private final List<Integer> results = new ArrayList<>();

    /**
     * Advances the main looper's clock by ms, running every task that falls due in that span.
     */
    private static void idle(long ms) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @After
    public void forgetTheConfig() throws Exception {
        // Back to no config at all, as the start finds it (LiveData has no public way to unset a value).
        androidx.lifecycle.LiveData<?> live = ConfigManager.getInstance().getCurrentLiveData();
        // Writing LiveData's private NOT_SET sentinel into mData leaves the LiveData holding no
        // value. This depends on those private field names in the androidx class.
        java.lang.reflect.Field notSet = androidx.lifecycle.LiveData.class.getDeclaredField("NOT_SET");
        java.lang.reflect.Field data = androidx.lifecycle.LiveData.class.getDeclaredField("mData");
        notSet.setAccessible(true);
        data.setAccessible(true);
        data.set(live, notSet.get(null));
    }

    @Test
    public void endsOnTimeoutOrFailedConfigAndWaitsForTheAdOtherwise() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        SplashFragment page = SplashFragment.newInstance();
        page.showIn(fm).subscribe(results::add);
        // After 100 ms the page's views are attached but nothing has been emitted yet.
        idle(100);
        assertNotNull(activity.findViewById(R.id.adContainer));
        assertNotNull(activity.findViewById(R.id.loading));
        assertEquals(Arrays.asList(), results);
        // With no config ever set, another 5000 ms ends the wait and emits -3.
        idle(5000);
        assertEquals(Arrays.asList(-3), results);

        // A failed config ends the page.
        ConfigManager.getInstance().getCurrentLiveData().setValue(Snapshot.FACTORY.create("no config"));
        // The failed snapshot adds a second -3 to the same subscription, and the fragment is then
        // gone from the content container.
        idle(100);
        assertEquals(Arrays.asList(-3, -3), results);
        assertNull(fm.findFragmentById(android.R.id.content));

        // A config asks for the ad and stops the timer; "no ad" answers nothing, so the page stays.
        ConfigManager.getInstance().getCurrentLiveData().setValue(Snapshot.FACTORY.createWithValue(null));
        results.clear();
        SplashFragment.newInstance().showIn(fm).subscribe(results::add);
        // 6000 ms is longer than the span that timed out the first page, so an empty list shows
        // the timer was stopped.
        idle(6000);
        assertEquals(Arrays.asList(), results);
        assertNotNull(fm.findFragmentById(android.R.id.content));
    }
}
