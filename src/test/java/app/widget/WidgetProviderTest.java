package app.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;
import app.widget.provider.BaseWidgetProvider;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetProviderTest {
    public static class ClockWidget extends BaseWidgetProvider {
        @Override public RemoteViews createViews(Context context) {
            return new RemoteViews(context.getPackageName(), android.R.layout.simple_list_item_1);
        }
        @Override public PendingIntent createPendingIntent(Context context) { return null; }
        @Override public String getWidgetName() { return "clock"; }
    }

    // Each host callback of a widget reaches the pin manager's listeners under the widget's name.
    @Test
    public void providerCallbacksReachPinManagerListeners() {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int id = org.robolectric.Shadows.shadowOf(manager).createWidget(ClockWidget.class, android.R.layout.simple_list_item_1);
        List<String> seen = new ArrayList<>();
        WidgetPinManager.WidgetPinListener listener = new WidgetPinManager.WidgetPinListener() {
            @Override public void onUpdate(String name) { seen.add("update " + name); }
            @Override public void onEnabled(String name) { seen.add("enabled " + name); }
            @Override public void onDisabled(String name) { seen.add("disabled " + name); }
            @Override public void onDeleted(String name) { seen.add("deleted " + name); }
        };
        WidgetPinManager.getInstance().addListener(listener);
        ClockWidget widget = new ClockWidget();
        widget.onEnabled(app);
        widget.onUpdate(app, manager, new int[] {id});
        widget.onDeleted(app, new int[] {id});
        WidgetPinManager.getInstance().removeListener(listener);
        assertEquals(List.of("enabled clock", "update clock", "deleted clock"), seen);
    }
}
