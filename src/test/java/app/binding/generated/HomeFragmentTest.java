/*
 * Checks the home page built by its factory inside a plain AppCompat activity: the app name text,
 * the rows of its list and the exit row. The askToLeave helper taps the fourth row and takes the
 * first child fragment as the exit dialog, so both dialog checks go through the same path.
 */
package app.binding.generated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.core.providers.HomeFragmentFactory;
import app.dialog.exit.ExitDialogFragment;
import com.mykj.mjqlzs.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    // The home page, as its page factory gives it, shows the app name and its list; the exit item asks first:
    // the dialog's cancel closes it, its exit closes the pages.
    @Test
    public void showsTheAppNameAndItsListAndTheExitItemAsksToLeave() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment page = (HomeFragment) new HomeFragmentFactory().create(host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(R.string.app_name), page.binding.appNameText.getText().toString());

        RecyclerView list = page.binding.recyclerView;
        // The list is measured and laid out by hand at 1080 by 1920 so that its rows exist as
        // child views; five of them are expected.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals(5, list.getChildCount());
        assertEquals("1.0", ((TextView) list.getChildAt(4).findViewById(R.id.ohb)).getText().toString());

        ExitDialogFragment dialog = askToLeave(page, list);
        assertEquals(host.getString(R.string.scr_exit), dialog.binding().firstText.getText().toString());
        dialog.binding().secondText.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        // Cancel removes the dialog without finishing the host; the exit button then finishes the
        // activity with no idle needed.
        assertFalse(host.isFinishing());
        askToLeave(page, list).binding().firstText.performClick();
        assertTrue(host.isFinishing());
    }

    private static ExitDialogFragment askToLeave(HomeFragment page, RecyclerView list) {
        list.getChildAt(3).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Index 0 assumes the exit dialog is the only child fragment. The second call still works
        // because the first dialog was removed by cancel.
        return (ExitDialogFragment) page.getChildFragmentManager().getFragments().get(0);
    }
}
