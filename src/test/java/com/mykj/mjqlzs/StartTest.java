package com.mykj.mjqlzs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.app.startup.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.databinding.mapper2.ProgressFragment;
import app.prefs2.SettingsStore;
import app.router.core.launcher.RouteCore;
import app.router.core.launcher.RouteNavigator;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void applicationRunsItsDelegateAndMainActivityShowsItsFirstFragment() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertTrue(app.getDelegate() instanceof MainAppInitializer);
        assertTrue(RouteNavigator.initialized);
        assertNotNull(RouteCore.interceptor);

        SettingsStore.getInstance().setValueFour(0L); // not agreed yet, whatever an earlier test left
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Fragment first = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(first instanceof ProgressFragment);
        assertTrue(first.isAdded());
        // The first page asks for the agreement through the gate: its dialog shows over the page.
        boolean gateShows = false;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            gateShows |= f instanceof androidx.fragment.app.DialogFragment;
        }
        assertTrue(gateShows);

        // Agreed: the steps run, then the splash page takes the first page's place.
        SettingsStore.getInstance().setValueFour(System.currentTimeMillis());
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertTrue(next.getSupportFragmentManager().findFragmentById(android.R.id.content)
                instanceof app.ui.agreement2.SplashFragment);
    }
}
