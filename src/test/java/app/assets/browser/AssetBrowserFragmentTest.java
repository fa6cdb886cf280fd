package app.assets.browser;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.common.AppContextHolder;
import com.mykj.mjqlzs.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AssetBrowserFragmentTest {
    // The page opens in an activity and shows its title. (Its asset list can't load here: the digest that names
    // the asset index is a hidden algorithm name, so the index path is cut from an empty hash and throws; the page
    // is closed before its load comes back, which ends the load.)
    @Test
    public void pageShowsItsTitle() {
        AppContextHolder.INSTANCE.init(RuntimeEnvironment.getApplication());
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = host.get();
        AssetBrowserFragment fragment = AssetBrowserFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        TextView title = fragment.requireView().findViewById(R.id.title);
        assertEquals("35", title.getText().toString());
        host.destroy();
    }
}
