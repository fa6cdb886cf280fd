/*
 * Drives the permission instrumentation's activity-start hook with an intent that lists the camera
 * permission, then checks whether the status dialog fragment appears on the starting activity. The
 * helper builds a fresh activity each time and can grant the permission through Robolectric's
 * shadow application. It then passes the intent through execStartActivity and drains the main
 * looper, so any fragment transaction has run before the lookup.
 */
package app.permission.hook;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.dialog2.StatusDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionInstrumentationTest {
    private static final String PERMISSIONS = com.strings.guard.codec.StringDecoder.decode(new byte[]{}, 117);
    private static final String DIALOG_TAG = app.codec.text.core.impl.StringDecoder.decode(new byte[]{}, 71);

    private FragmentActivity start(boolean granted) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        if (granted) {
            Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        Intent intent = new Intent().putExtra(PERMISSIONS, new String[]{Manifest.permission.CAMERA});
        new PermissionInstrumentation(new Instrumentation())
                .execStartActivity(activity, null, null, (String) null, intent, 0, null);
        // Fragment transactions can be committed asynchronously on the main looper. Idling it here
        // lets any dialog be added before the caller looks for it by tag.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    // A page started with a permission that is not granted gets the status dialog; a granted one doesn't.
    @Test
    public void deniedPermissionShowsStatusDialog() {
        assertNotNull(start(false).getSupportFragmentManager().findFragmentByTag(DIALOG_TAG));
        assertNull(start(true).getSupportFragmentManager().findFragmentByTag(DIALOG_TAG));
    }
}
