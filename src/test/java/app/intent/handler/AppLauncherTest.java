/*
 * Checks that AppLauncher.openTarget, given a package target, starts an activity once the main
 * looper has drained the permission steps. The intent is addressed to this app's package and the
 * given class, with the new-task and clear-top flags.
 */
package app.intent.handler;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppLauncherTest {
    // A package target opens once both permission steps have answered; one not installed opens as this app's component.
    @Test
    public void packageTargetOpensAfterThePermissionSteps() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // AppCompat activities need an AppCompat theme to build their views, so it is set before
        // setup.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity activity = controller.setup().get();

        // "app.Target" is not installed on the test device, so the intent falls back to this app's
        // own component.
        AppLauncher.INSTANCE.openTarget(activity, "85", "app.Target", null, null, null, null);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(activity.getPackageName(), "app.Target"), next.getComponent());
        // The flags must equal exactly these two, so any extra flag on the intent fails this
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
    }
}
