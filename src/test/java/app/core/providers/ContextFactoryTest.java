package app.core.providers;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import app.binding.generated.HomeFragment;
import app.core.base.factory.ContextProviderFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ContextFactoryTest {

    @Test
    public void homeFactoryGivesTheHomePageThatShows() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ContextProviderFactory factory = new ContextFactory17();
        Object page = factory.create(host);
        assertTrue(page instanceof HomeFragment);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, (Fragment) page).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((Fragment) page).getView());
        assertTrue(((Fragment) page).getView().isShown());
    }
}
