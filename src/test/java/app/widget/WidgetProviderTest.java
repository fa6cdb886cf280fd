/*
 * Tests widget providers, WidgetPinManager and WidgetRegistry against Robolectric's
 * ShadowAppWidgetManager. Before each test a listener is added that records every pin-manager
 * callback as "event name" in heard. After each test it is removed and the registry's static
 * cachedProviders field is set to null, so the next test does not start from this one's cached
 * list. The tests place widgets with createWidget, switch pin support on and off, and check what
 * hasWidgets and dispatchTo answer and what the listener hears.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.widget.ImageView;
import app.binding.feature.WidgetRegistry;
import com.ads.SplashConfig;
import com.app.startup.main.MainActivity;
import com.dalvirio.skin.icon.BadgeIcon;
import com.mykj.mjqlzs.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetProviderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the app's AppWidgetManager. It places widget instances and controls whether pin
     * requests are reported as supported.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    private final List<String> heard = new ArrayList<>();
    /**
     * Each callback appends its event and the widget's name, so heard keeps the exact order of the
     * calls.
     */
    private final WidgetPinManager.WidgetPinListener listener = new WidgetPinManager.WidgetPinListener() {
        @Override public void onUpdate(String name) { heard.add("update " + name); }
        @Override public void onEnabled(String name) { heard.add("enabled " + name); }
        @Override public void onDisabled(String name) { heard.add("disabled " + name); }
        @Override public void onDeleted(String name) { heard.add("deleted " + name); }
    };

    @Before
    public void listen() {
        // The pin manager is a singleton, so the listener would keep hearing later tests unless
        // forget removes it.
        WidgetPinManager.getInstance().addListener(listener);
    }

    @After
    public void forget() throws Exception {
        WidgetPinManager.getInstance().removeListener(listener);
        // Sets the static cachedProviders field to null by reflection, so the registry's next use
        // does not see the list this test cached.
        java.lang.reflect.Field cached = WidgetRegistry.class.getDeclaredField("cachedProviders");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    // A placed image widget (the skins and the module's widgets share this path) shows its image and opens the launcher page.
    @Test
    public void placedWidgetShowsItsImageAndTapOpensTheApp() {
        // Places a SplashConfig widget with the scr_widget layout, then reads the image view from
        // the views applied for that id.
        int id = widgets.createWidget(SplashConfig.class, R.layout.scr_widget);
        ImageView image = widgets.getViewFor(id).findViewById(R.id.scr_widget_image);
        // The image's drawable must have been created from resource ykz.
        assertEquals(R.drawable.ykz, shadowOf(image.getDrawable()).getCreatedFromResId());
        image.performClick();
        // Clicking fires the widget's intent, which Robolectric records as the next started
        // activity. That activity must be MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    // Each host callback of a widget reaches the pin manager's listeners under the widget's name.
    @Test
    public void providerCallbacksReachPinManagerListeners() {
        // The provider is made directly, and its callbacks are called by hand with the app
        // context.
        BadgeIcon widget = new BadgeIcon();
        String name = widget.getWidgetName();
        // A placed widget id gives onUpdate and onDeleted a real id to work on.
        int id = widgets.createWidget(BadgeIcon.class, R.layout.scr_widget);
        // Drops whatever placing the widget produced, so only the three calls below are compared.
        heard.clear();
        widget.onEnabled(app);
        widget.onUpdate(app, AppWidgetManager.getInstance(app), new int[] {id});
        widget.onDeleted(app, new int[] {id});
        // The expected order matches the call order, and each entry carries the name from
        // getWidgetName.
        assertEquals(List.of("enabled " + name, "update " + name, "deleted " + name), heard);
    }

    // The skin list pins a listed skin by name only where the launcher can pin widgets, and not again once it
    // is placed: the listeners then hear it as deleted.
    @Test
    public void registryPinsASkinUntilItIsPlaced() {
        String name = new BadgeIcon().getWidgetName();
        // With pinning unsupported, dispatchTo answers false for the listed skin.
        widgets.setRequestPinAppWidgetSupported(false);
        assertFalse(WidgetRegistry.INSTANCE.dispatchTo(name, app, null));
        widgets.setRequestPinAppWidgetSupported(true);
        assertFalse(WidgetRegistry.INSTANCE.hasWidgets(app, name));
        // With pinning supported and no widget placed, dispatchTo answers true.
        assertTrue(WidgetRegistry.INSTANCE.dispatchTo(name, app, null));
        // Once a widget is placed, hasWidgets turns true. dispatchTo then answers false, and the
        // listeners hear exactly one deleted call for the name.
        widgets.createWidget(BadgeIcon.class, R.layout.scr_widget);
        heard.clear();
        assertTrue(WidgetRegistry.INSTANCE.hasWidgets(app, name));
        assertFalse(WidgetRegistry.INSTANCE.dispatchTo(name, app, null));
        assertEquals(List.of("deleted " + name), heard);
    }

    // A widget registered after the registry was first used is still found by name and pinned.
    @Test
    public void widgetRegisteredAfterFirstUseCanBePinned() throws Exception {
        // Empties the static registeredProviders list and then calls forget to drop the cache, so
        // the registry starts with no providers.
        java.lang.reflect.Field registered = WidgetRegistry.class.getDeclaredField("registeredProviders");
        registered.setAccessible(true);
        ((List<?>) registered.get(null)).clear();
        forget();
        widgets.setRequestPinAppWidgetSupported(true);
        // With nothing registered, not even BadgeIcon's name is found.
        assertFalse(WidgetRegistry.INSTANCE.hasWidgets(app, new BadgeIcon().getWidgetName()));
        SplashConfig late = new SplashConfig();
        // A provider registered now must still be found by its name, so dispatchTo answers true.
        WidgetRegistry.INSTANCE.register(late);
        assertTrue(WidgetRegistry.INSTANCE.dispatchTo(late.getWidgetName(), app, null));
    }
}
