/*
 * Checks the battery home page in three states: its starting state, a battery reading pushed into
 * its view model, and the optimized state after the info area is tapped. The page comes from its
 * factory. The view model's store is cleared of any last optimization time, and onResume is called
 * again so the page reads that state.
 */
package app.brilalio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.net.config.ConnectionConfig;
import com.mykj.mjqlzs.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BrilaLioHomeFragmentTest {

    @Test
    public void showsTheBatteryStateAndItsDetailsAndTheOptimizedStateAfterAnOptimization() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        AppCompatActivity host = controller.setup().get();
        BrilaLioHomeFragment page = (BrilaLioHomeFragment) new app.core.providers.BrilaLioHomeFragmentFactory().create(host); // its page factory
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        BrilaLioHomeVM vm = (BrilaLioHomeVM) page.getViewModel();
        // Zero as the last optimization time means none is recent, so the action text should show
        // and loading stay hidden.
        vm.getStore().setLong("bat_save_u8_opt_last_time", 0L);
        page.onResume();
        assertEquals(View.VISIBLE, page.binding.actionText.getVisibility());
        assertEquals(View.GONE, page.binding.loadingContainer.getVisibility());

        ConnectionConfig config = new ConnectionConfig();
        config.setTimeoutMillis(80);
        config.setReferer("31");
        // Setting the view model's config state drives the page: timeout 80 becomes the "80%"
        // title and the referer "31" fills the second row.
        vm.getConfigState().setValue(config);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("80%", page.binding.titleText.getText().toString());
        RecyclerView list = page.binding.recyclerView;
        // The adapter holds eight rows, but only the laid-out ones can be read, so the list is
        // measured and laid out by hand.
        assertEquals(8, list.getAdapter().getItemCount());
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals("31", ((TextView) list.getChildAt(1).findViewById(R.id.mvq)).getText().toString());

        page.binding.infoLayout.performClick();
        // Idling 2100 ms lets the optimization started by the tap finish; after that it counts as
        // recent, the action text is hidden and the icon shows.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2100));
        assertTrue(vm.isOptimizedRecently(null));
        assertEquals(View.GONE, page.binding.actionText.getVisibility());
        assertEquals(View.VISIBLE, page.binding.icon.getVisibility());
    }
}
