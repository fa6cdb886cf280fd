package app.binding.feature;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import com.dalvirio.skin.icon.BadgeIcon;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetRegistryTest {

    @After
    public void forgetTheMergedList() throws Exception {
        java.lang.reflect.Field cached = WidgetRegistry.class.getDeclaredField("cachedProviders");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    // A listed, unplaced skin is not pinned where the launcher cannot pin widgets.
    @Test
    public void listedSkinIsNotPinnedWhereTheLauncherCannotPin() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(false);
        String name = new BadgeIcon().getWidgetName();
        assertFalse(WidgetRegistry.INSTANCE.hasWidgets(app, name));
        assertFalse(WidgetRegistry.INSTANCE.dispatchTo(name, app, null));
    }
}
