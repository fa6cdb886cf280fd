package com.app.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import app.behavior.model.WidgetConfig;
import app.databinding6.SyncManager;
import com.app.startup.main.MainActivity;
import com.google.gson.Gson;
import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RouteActivityTest {

    @After
    public void forgetTheConfig() {
        // SyncManager is a singleton, so the config one test sets is cleared after each test to
        // keep its materials from matching links in other tests.
        SyncManager.getInstance().setConfig(null);
    }

    /**
     * The link is aimed explicitly at RouteActivity, with the URI as the intent's data.
     */
    private static Intent link(String uri) {
        return new Intent(RuntimeEnvironment.getApplication(), RouteActivity.class).setData(Uri.parse(uri));
    }

    /**
     * Only create() runs, so the checks see what the activity decided in onCreate, before it is
     * started or resumed.
     */
    private RouteActivity open(String uri) {
        return Robolectric.buildActivity(RouteActivity.class, link(uri)).create().get();
    }

    @Test
    public void materialLinkWithoutMaterialOrExportedFallbackFinishes() {
        // No material matches "none", and the fallback class name leads to no page here, yet the
        // page still finishes.
        assertTrue(open("app://96?83=none&57=com.example.Missing").isFinishing());
    }

    @Test
    public void otherHostStaysOpen() {
        // A link to a host other than "96" is not routed, and the page stays open.
        assertFalse(open("app://other").isFinishing());
    }

    // Without a matching material the link opens its exported fallback page, handing on the link's extras.
    @Test
    public void exportedFallbackOpensWithTheLinksExtras() {
        RouteActivity page = Robolectric.buildActivity(RouteActivity.class,
                link("app://96?83=none&57=" + MainActivity.class.getName()).putExtra("from", "push")).create().get();
        Intent next = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("push", next.getStringExtra("from"));
        assertTrue(page.isFinishing());
    }

    // In the started app, a material of the synced config that matches the link's key opens its own target, not the fallback.
    @Test
    @Config(application = com.mykj.mjqlzs.MainApplication.class)
    public void matchingMaterialOpensItsTargetInsteadOfTheFallback() {
        // Material m1's action has type "85" and value "app.Target". The test expects that value
        // to become the class that is started.
        SyncManager.getInstance().setConfig(new Gson().fromJson("{\"backupMaterials\":[{\"id\":\"m1\","
                + "\"action\":{\"type\":\"85\",\"value\":\"app.Target\"}}]}", WidgetConfig.class));
        RouteActivity page = Robolectric.buildActivity(RouteActivity.class,
                link("app://96?83=m1&57=" + MainActivity.class.getName())).setup().get();
        // setup() runs the activity through resume, and idling the looper lets any posted routing
        // work finish before the started intent is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent next = Shadows.shadowOf(page).getNextStartedActivity();
        // The target is resolved in the page's own package, so the component is that package plus
        // "app.Target", not the MainActivity fallback.
        assertEquals(new ComponentName(page.getPackageName(), "app.Target"), next.getComponent());
        assertTrue(page.isFinishing());
    }
}
