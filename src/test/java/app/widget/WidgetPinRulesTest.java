package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import app.widget.WidgetProviderTest.ClockWidget;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetPinRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppWidgetManager manager = AppWidgetManager.getInstance(app);

    // A widget already on the home screen is not requested again, and the listeners hear it as deleted.
    @Test
    public void placedWidgetIsNotRequestedAgain() {
        shadowOf(manager).setRequestPinAppWidgetSupported(true);
        shadowOf(manager).createWidget(ClockWidget.class, android.R.layout.simple_list_item_1);
        List<String> deleted = new ArrayList<>();
        WidgetPinManager.WidgetPinListener listener = new WidgetPinManager.WidgetPinListener() {
            @Override public void onUpdate(String name) { }
            @Override public void onEnabled(String name) { }
            @Override public void onDisabled(String name) { }
            @Override public void onDeleted(String name) { deleted.add(name); }
        };
        WidgetPinManager.getInstance().addListener(listener);
        try {
            assertFalse(WidgetPinManager.getInstance().pinWidget(app, new ClockWidget()));
        } finally {
            WidgetPinManager.getInstance().removeListener(listener);
        }
        assertEquals(List.of("clock"), deleted);
    }

    // The request goes to the launcher only where it supports pinning.
    @Test
    public void requestNeedsLauncherSupport() {
        shadowOf(manager).setRequestPinAppWidgetSupported(false);
        assertFalse(WidgetPinManager.getInstance().pinWidget(app, new ClockWidget()));
        shadowOf(manager).setRequestPinAppWidgetSupported(true);
        assertTrue(WidgetPinManager.getInstance().pinWidget(app, new ClockWidget()));
    }
}
