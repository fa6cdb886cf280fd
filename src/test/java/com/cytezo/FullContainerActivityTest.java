package com.cytezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import app.router.core.launcher.RouteNavigator;
import app.wallpaper.fragment.WallpaperFragment;
import core.text.crypt.base.impl.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class FullContainerActivityTest {

    // The started app's router opens the full-screen container, which shows the page routed under its argument.
    @Test
    public void routedFullContainerShowsTheRoutedPage() {
        RouteNavigator.getInstance().build("/open/activity/container_full")
                .withString(StringDecoder.decode(new byte[]{}, 180), "/open/fragment/wallpaper").navigation();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FullContainerActivity.class.getName(), started.getComponent().getClassName());

        FullContainerActivity page = Robolectric.buildActivity(FullContainerActivity.class, started).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof WallpaperFragment);
    }
}
