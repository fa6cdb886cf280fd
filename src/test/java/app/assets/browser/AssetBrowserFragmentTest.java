package app.assets.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.common.AppContextHolder;
import com.mykj.mjqlzs.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AssetBrowserFragmentTest {
    // The page opens in an activity, shows its title and lists the app's assets in its RecyclerView.
    @Test
    public void pageShowsTitleAndList() {
        AppContextHolder.INSTANCE.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AssetBrowserFragment fragment = AssetBrowserFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        TextView title = fragment.requireView().findViewById(R.id.title);
        assertEquals("35", title.getText().toString());
        RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
        assertNotNull(list.getAdapter());
    }
}
