package app.tracking.sdk.setup.module;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.appwidget.AppWidgetManager;

import app.binding.feature.WidgetRegistry;
import app.common.AppContextHolder;
import app.init.spi.ModuleManager;

import com.ads.SplashConfig;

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
    public void moduleStartRegistersWidgetsForPinning() throws Exception {
        // Forget what an earlier test's start registered, so that only this start can register the widget.
        java.lang.reflect.Field registered = WidgetRegistry.class.getDeclaredField("registeredProviders");
        registered.setAccessible(true);
        ((java.util.List<?>) registered.get(null)).clear();
        java.lang.reflect.Field cached = WidgetRegistry.class.getDeclaredField("cachedProviders");
        cached.setAccessible(true);
        cached.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.INSTANCE.init(app);
        Shadows.shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);
        ModuleManager modules = ModuleManager.getInstance();
        modules.init(app, app, app.getPackageName());
        modules.dispatchAppAttach(app);
        assertTrue(WidgetRegistry.INSTANCE.dispatchTo(new SplashConfig().getWidgetName(), app, null));
    }
}
