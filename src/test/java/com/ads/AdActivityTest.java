/*
 * Checks AdActivity end to end. AdManager is given an ad config as JSON, a NativeAdData built for
 * id 11 is stored in NativeProxy, and the activity started with that id shows the ad. The close
 * view appears after a countdown, and clicking it finishes the page and marks the ad closed. The
 * shared AdManager and NativeProxy singletons link this setup to the page through the id.
 */
package com.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.ads.config.AdRequest;
import app.ads.config.NativeProxy;
import app.ads.core.config.AdManager;
import app.ads.nativead2.NativeAdData;

import com.mykj.mjqlzs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {

    // The ad page shows the cached native ad, offers its close button after the countdown, and closes the ad with it.
    @Test
    public void showsCachedAdAndClosesAfterCountdown() {
        AdManager manager = AdManager.getShared();
        // The value "11" in the JSON is the id that is later read with getAdById, stored with
        // setObject and passed in the intent.
        manager.loadAd("{\"247\":\"11\",\"146\":\"slot\",\"22\":\"name\"}");
        // Idling runs any main-thread work queued by loadAd before the ad is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        NativeAdData ad = new NativeAdData(RuntimeEnvironment.getApplication(), manager.getAdById(11));
        ad.setTitle("Title");
        // A plain View as media gives the page something to place in kxv, which must then hold
        // exactly one child.
        ad.setMediaView(new View(RuntimeEnvironment.getApplication()));
        NativeProxy.getInstance().setObject(11, ad);

        // The page receives id 11 under the extra key "230".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdActivity.class).putExtra("230", 11);
        AdActivity page = Robolectric.buildActivity(AdActivity.class, intent).setup().get();
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.kxv)).getChildCount());
        View close = page.findViewById(R.id.wso);
        // The close view starts hidden.
        assertEquals(View.GONE, close.getVisibility());
        // 15 seconds of looper time covers the countdown, after which the close view must be
        // visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(page.isFinishing());
        // The click both finishes the page and moves the ad's status in AdManager to STATE_CLOSED.
        assertEquals(AdRequest.STATE_CLOSED, manager.getAdStatus(11));
    }
}
