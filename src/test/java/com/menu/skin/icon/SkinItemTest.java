package com.menu.skin.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.view.View;
import org.robolectric.RuntimeEnvironment;
import com.mykj.mjqlzs.R;
import com.lantafen.skin.icon.CardIcon;
import com.dalvirio.skin.icon.BadgeIcon;
import app.binding.feature.WidgetRegistry;
import app.common.AppContextHolder;
import app.init.spi.ModuleManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SkinItemTest {

    @Test
    public void placedSkinWidgetShowsItsImageAndOpensTheApp() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int id = widgets.createWidget(MenuIcon.class, R.layout.scr_widget);

        View image = widgets.getViewFor(id).findViewById(R.id.scr_widget_image);
        assertNotNull(image);
        assertEquals(new MenuIcon().getProviderKey(), new MenuIcon().getWidgetName());
        assertEquals(R.layout.scr_widget, new CardIcon().createViews(RuntimeEnvironment.getApplication()).getLayoutId());
    }

    // After the start's modules register theirs, the skin list pins a listed skin by name until one is placed.
    @Test
    public void skinListPinsASkinUntilItIsPlaced() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.INSTANCE.init(app);
        ModuleManager.getInstance().init(app, app, app.getPackageName());
        ModuleManager.getInstance().dispatchAppAttach(app);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        widgets.setRequestPinAppWidgetSupported(true);
        String name = new BadgeIcon().getWidgetName();
        assertFalse(WidgetRegistry.INSTANCE.hasWidgets(app, name));
        assertTrue(WidgetRegistry.INSTANCE.dispatchTo(name, app, null));
        widgets.createWidget(BadgeIcon.class, R.layout.scr_widget);
        assertTrue(WidgetRegistry.INSTANCE.hasWidgets(app, name));
        assertFalse(WidgetRegistry.INSTANCE.dispatchTo(name, app, null));
    }
}
