/*
 * Checks the ad shell against the shared SDK state: an ADActivity started with no delegate closes
 * while being created, and a HybridAD reports error 2003 while the SDK manager is not started,
 * then 2003 followed by 2001 once initWithoutStart has run. The second test resets ManagerHolder
 * before and after, so its result does not hang on which test ran first.
 */
package com.qq.e.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.qq.e.ads.hybrid.HybridAD;
import com.qq.e.ads.hybrid.HybridADSetting;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.ManagerHolder;
import com.qq.e.comm.util.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GdtAdShellTest {

    @Test
    public void adActivityWithoutDelegateFinishes() {
        // Only create() runs, so the assertion holds only if the activity calls finish during
        // creation.
        ADActivity activity = Robolectric.buildActivity(ADActivity.class, new Intent()).create().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadFailsUntilSdkStartsThenForMissingPlugin() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        List<Integer> codes = new ArrayList<>();
        ManagerHolder.getInstance().init(null, null); // not started, whatever an earlier test did
        // The listener appends each error code in turn, so the list shows the order of the
        // failures.
        new HybridAD(app, new HybridADSetting(), (AdError e) -> codes.add(e.getErrorCode()));
        assertEquals(List.of(2003), codes);

        GDTAdSdk.initWithoutStart(app, "app-id");
        HybridAD ad = new HybridAD(app, new HybridADSetting(), (AdError e) -> codes.add(e.getErrorCode()));
        // The second report may come after the constructor returns, so the loop alternates idling
        // the main looper with 10 ms sleeps until two codes are in, giving up after 1000 rounds
        // (about 10 s).
        for (int i = 0; i < 1000 && codes.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(ad.loaded);
        assertEquals(List.of(2003, 2001), codes);
        // Reset again so later tests also start with the SDK not started.
        ManagerHolder.getInstance().init(null, null);
    }
}
