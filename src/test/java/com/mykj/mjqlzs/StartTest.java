package com.mykj.mjqlzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.Fragment;

import ad.express.RewardVideoLoader;
import com.ads.TipActivity;
import com.app.startup.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.ads.config.AdRequest;
import app.assets.PrefsStore;
import app.codec.StringDecoder;
import app.databinding.mapper2.ProgressFragment;
import app.prefs2.SettingsStore;
import app.router.core.launcher.RouteCore;
import app.router.core.launcher.RouteNavigator;
import app.ui.dialog.ConfirmDialog;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void applicationRunsItsDelegateAndMainActivityShowsItsFirstFragment() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertTrue(app.getDelegate() instanceof MainAppInitializer);
        assertTrue(RouteNavigator.initialized);
        assertNotNull(RouteCore.interceptor);

        SettingsStore.getInstance().setAgreementAcceptedTime(0L); // not agreed yet, whatever an earlier test left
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
        SettingsStore.getInstance().setAgreementAcceptedTime(System.currentTimeMillis());
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertTrue(next.getSupportFragmentManager().findFragmentById(android.R.id.content)
                instanceof app.ui.agreement2.SplashFragment);
    }

    // The start runs the ad core's attach and create and the registries' lifecycle modules with the pay module's:
    // its init opens the store that the tip page and the confirm dialog use, and the Pangle loaders get the application.
    @Test
    public void startSetsGoingTheAdCoreAndTheLifecycleModules() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, TipActivity.class).putExtra("67", "Tip text");
        TipActivity tip = Robolectric.buildActivity(TipActivity.class, intent).setup().get();
        assertEquals("Tip text", ((TextView) tip.findViewById(R.id.sdd)).getText().toString());

        ConfirmDialog dialog = new ConfirmDialog(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        dialog.show();
        dialog.findViewById(R.id.wjl).performClick();
        String prefix = StringDecoder.decode(new byte[]{}, 152), key = StringDecoder.decode(new byte[]{}, 150);
        assertTrue(PrefsStore.getBoolean(prefix, key, false));
        assertFalse(dialog.isShowing());
        PrefsStore.remove(prefix, key);

        AdRequest request = new AdRequest(Collections.singletonMap("146", "pos-1"));
        new RewardVideoLoader().loadRewardVideo(request);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(AdRequest.STATE_LOADED, request.getState());
    }
}
