package app.tabs2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import app.base.AppGlobals;
import app.ui.tab.base.PageItem;
import com.mykj.mjqlzs.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TabRegistryTest {

    @Test
    public void homeTabsComeFromTheTabServicesAndEachGetsAPage() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        List<PageItem> tabs = TabRegistry.Companion.getInstanceLazy().getVisibleItems();

        assertEquals(4, tabs.size());
        assertEquals(30003, tabs.get(0).getPageType());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.xcc), tabs.get(0).getTitle());
        assertEquals(90003, tabs.get(3).getPageType());

        TabManager.INSTANCE.attachFragments(tabs);
        for (PageItem tab : TabManager.INSTANCE.filterEnabled(tabs)) {
            assertNotNull(tab.getFragment());
        }
    }
}
