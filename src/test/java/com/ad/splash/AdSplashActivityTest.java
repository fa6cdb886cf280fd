package com.ad.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.FullNativeRender;

import app.filter.entry.ConsentResult;
import app.filter.entry.RequestConfig;
import app.overlay.TaggedValue;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdSplashActivityTest {

    // The page asks the ad controller for its placement with a full-screen renderer and hands the answer
    // (the stand-in SDK has no ad) to the caller that started it; its loading view shows meanwhile.
    @Test
    public void requestsPlacementAndHandsOnResult() {
        Application app = RuntimeEnvironment.getApplication();
        List<TaggedValue<RequestConfig>> results = new ArrayList<>();
        AdSplashActivity.SplashParams params = new AdSplashActivity.SplashParams("slot", true, false, null, null, 0);
        AdSplashActivity.Companion.startActivity(app, params, results::add);
        assertEquals(AdSplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // the page reads its parameters under its own (hidden) key
        Intent intent = new Intent(app, AdSplashActivity.class).putExtra("66", params);
        AdSplashActivity page = Robolectric.buildActivity(AdSplashActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, page.getBinding().loading.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(1, results.size());
        assertEquals(ConsentResult.empty, results.get(0).getSource());
        assertEquals("slot", results.get(0).getValue().getUrlString());
        assertTrue(results.get(0).getValue().getBodyValue() instanceof FullNativeRender);
    }

    // Closed before its one-second wait ends, the page answers its caller with a failure and frees the
    // placement, so a later request for it starts the page again.
    @Test
    public void closedBeforeTheWaitAnswersAndFreesThePlacement() {
        Application app = RuntimeEnvironment.getApplication();
        List<TaggedValue<RequestConfig>> results = new ArrayList<>();
        AdSplashActivity.SplashParams params = new AdSplashActivity.SplashParams("early", true, false, null, null, 0);
        AdSplashActivity.Companion.startActivity(app, params, results::add);
        Intent intent = new Intent(app, AdSplashActivity.class).putExtra("66", params);
        Robolectric.buildActivity(AdSplashActivity.class, intent).setup().destroy();

        assertEquals(1, results.size());
        assertEquals(ConsentResult.FAILED, results.get(0).getSource());
        AdSplashActivity.Companion.startActivity(app, params, results::add);
        assertEquals(1, results.size());
    }
}
