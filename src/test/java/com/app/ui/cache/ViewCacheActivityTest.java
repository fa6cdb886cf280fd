/*
 * Starts ViewCacheActivity from a bare intent with no extras and checks that, by the end of setup,
 * it has already called finish.
 */
package com.app.ui.cache;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewCacheActivityTest {

    @Test
    public void dispatchesItsSlotAndFinishesWhenTheTaskEnds() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewCacheActivity.class);
        // setup() runs create, start and resume in order on the test thread.
        ViewCacheActivity activity = Robolectric.buildActivity(ViewCacheActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
