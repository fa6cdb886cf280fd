/*
 * Opens a splash through HeadlineAdAdapter under Robolectric, then inspects the AdContainer
 * singleton to see which frame the splash used and what state it was left in. The ad manager and
 * the activity tracker are wired to the application before the activity is built, so the
 * activity's creation happens after the tracker is registered.
 */
package com.ads.headline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import ad.express.AdContainer;
import app.activity.tracker.ActivityTracker;

import com.mykj.mjqlzs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeadlineSplashTest {

    // The express splash style loads a Pangle splash into the front activity's splash frame; it shows, and when its
    // countdown ends the frame is emptied and hidden.
    @Test
    public void expressSplashShowsInTheActivityFrame() {
        Application application = (Application) RuntimeEnvironment.getApplication();
        app.ads.core.config.AdManager.getInstance().applicationAttachBaseContext(application, application);
        ActivityTracker.getInstance().register(application);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The wh4 layout supplies the b5q view that the splash must use as its frame.
        activity.setContentView(R.layout.wh4);
        app.config3.NoticeDialog.getInstance().setSplashEnabled(true); // no notice view of the app behind the splash
        new HeadlineAdAdapter().openSplash("slot-1", "log-1", "user-1", "131");
        // Idling the main looper runs the main-thread work the open has queued; without it, the
        // assertions would see the state from before that work ran.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        FrameLayout frame = AdContainer.instance.frameLayout;
        assertSame(activity.findViewById(R.id.b5q), frame);
        assertTrue(AdContainer.instance.attached);
        // An empty frame and a GONE relative layout are what remain after the countdown has ended,
        // while attached stays true.
        assertEquals(0, frame.getChildCount());
        assertEquals(View.GONE, AdContainer.instance.relativeLayout.getVisibility());
        assertEquals("slot-1", AdContainer.instance.slotId);
        // The splash flag lives on a singleton, so it is switched back off for later tests. A
        // failed assertion above skips this reset.
        app.config3.NoticeDialog.getInstance().setSplashEnabled(false);
    }
}
