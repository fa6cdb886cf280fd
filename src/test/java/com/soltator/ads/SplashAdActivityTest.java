package com.soltator.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.ads.core.config.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashAdActivityTest {

    // Without an ad config the splash page closes at once.
    @Test
    public void closesWithoutAdConfig() {
        SplashAdActivity page = Robolectric.buildActivity(SplashAdActivity.class, new Intent()).setup().get();
        assertTrue(page.isFinishing());
    }

    // With the config of a loaded ad it opens that ad by name (here no network adapter takes it) and stays.
    @Test
    public void opensConfiguredAdAndStays() {
        String config = "{\"247\":\"9\",\"77\":\"9\",\"146\":\"slot\",\"22\":\"name\"}";
        AdManager.getShared().loadAd(config);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashAdActivity.class).putExtra("192", config);
        SplashAdActivity page = Robolectric.buildActivity(SplashAdActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
        assertFalse(AdManager.getShared().getAdById(9).getErrorMessage().isEmpty());
    }
}
