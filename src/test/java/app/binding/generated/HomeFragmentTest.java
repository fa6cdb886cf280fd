package app.binding.generated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.dialog.exit.ExitDialogFragment;
import com.mykj.mjqlzs.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void showsTheAppNameAndItsListAndTheExitItemAsksToLeave() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment page = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(R.string.app_name), page.binding.appNameText.getText().toString());

        RecyclerView list = page.binding.recyclerView;
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals(5, list.getChildCount());
        assertEquals("1.0", ((TextView) list.getChildAt(4).findViewById(R.id.ohb)).getText().toString());

        list.getChildAt(3).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.getChildFragmentManager().getFragments().get(0) instanceof ExitDialogFragment);
    }
}
