package app.tracking.sdk.setup.module;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.appwidget.AppWidgetManager;

import app.binding.feature.WidgetRegistry;
import app.common.AppContextHolder;
import app.init.spi.ModuleManager;

import com.components.core.CoreComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackingModuleTest {
    // The start's module list loads the tracking module in the main process: it registers its widgets,
    // which the widget registry can then pin by name.
    @Test
    public void moduleStartRegistersWidgetsForPinning() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.INSTANCE.init(app);
        Shadows.shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);
        ModuleManager modules = ModuleManager.getInstance();
        modules.init(app, app, app.getPackageName());
        modules.dispatchAppAttach(app);
        assertTrue(WidgetRegistry.INSTANCE.dispatchTo(new CoreComponent().getWidgetName(), app, null));
    }
}
