/*
 * Checks two container activities. com.base.ui.ContainerActivity shows a fragment left in
 * FragmentStore's registry, tags it with its class name, and removes the registry entry. It
 * finishes at once if no fragment is waiting. The quatetix ContainerActivity finishes when it is
 * started without a route.
 */
package com.base.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.fragment.app.Fragment;
import app.scheduler.FragmentStore;
import com.mykj.mjqlzs.R;
import com.text.codec.base.StringDecoder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContainerActivityTest {

    private static <T extends android.app.Activity> T start(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type);
        // The theme is set on the not-yet-created activity, because AppCompat activities need an
        // AppCompat theme by onCreate and throw without one.
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        return controller.setup().get();
    }

    @Test
    public void showsTheFragmentHandedOverOnce() {
        Fragment page = new Fragment();
        // The registry key comes from the decoder instead of being written out. The activity must
        // look up the same key for the fragment to be found.
        String key = StringDecoder.decode(new byte[]{}, 135);
        FragmentStore.registry().put(key, page);

        ContainerActivity activity = start(ContainerActivity.class);

        assertFalse(activity.isFinishing());
        assertSame(page, activity.getFragment());
        assertSame(page, activity.getSupportFragmentManager().findFragmentByTag(Fragment.class.getName()));
        // The entry is removed once it is used, so the fragment is handed over only once.
        assertNull(FragmentStore.registry().get(key));
    }

    @Test
    public void finishesWithoutAFragment() {
        ContainerActivity activity = start(ContainerActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void routedContainerFinishesWithoutARoute() {
        com.quatetix.container.ContainerActivity activity = start(com.quatetix.container.ContainerActivity.class);
        assertTrue(activity.isFinishing());
    }
}
