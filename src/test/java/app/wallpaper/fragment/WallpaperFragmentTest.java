/*
 * Checks that WallpaperFragment, shown through observeDownload, stays silent after its first
 * resume. On a later pause and resume of the host it emits -2 and removes itself.
 */
package app.wallpaper.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WallpaperFragmentTest {

    @Test
    public void secondResumeClosesThePageAndReportsMinusTwo() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup, so it applies when the activity is created.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        FragmentManager fm = controller.setup().get().getSupportFragmentManager();
        WallpaperFragment page = new WallpaperFragment();
        List<Integer> results = new ArrayList<>();
        page.observeDownload(fm, "wallpaper").subscribe(results::add);
        // Idling runs the add transaction, so the page is attached before the first checks.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isAdded());
        assertTrue(results.isEmpty());

        // Pausing and resuming the host gives the fragment its second resume, which is what makes
        // it answer.
        controller.pause().resume();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(-2), results);
        // Removal is checked by the tag "wallpaper" that was passed to observeDownload.
        assertNull(fm.findFragmentByTag("wallpaper"));
    }
}
