/*
 * Drives the agreement gate through its dialogs on a Robolectric activity and checks what it
 * answers. start builds a themed activity, asks the gate and idles the main looper so the first
 * dialog is showing. shown takes the newest fragment in the support manager as the current dialog.
 * Every answer the gate gives lands in the shared answers list, which each test compares by count
 * and value. The stored accepted time is reset to zero first, so the agreement page is shown.
 */
package app.appopen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import app.permissions.PermissionRequester;
import app.prefs2.SettingsStore;
import app.ui.agreement.AnimatedDialogFragment;
import app.ui.agreement.SplashDialogFragment;
import com.mykj.mjqlzs.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PermissionGateTest {
    private final List<Boolean> answers = new ArrayList<>();

    private AppCompatActivity start() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The AppCompat theme must be set before setup, because the activity is created during
        // setup.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity activity = controller.setup().get();
        PermissionGate.INSTANCE.requestPermission(activity, answers::add);
        idle(100);
        return activity;
    }

    private static void idle(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static DialogFragment shown(AppCompatActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Takes the newest fragment as the showing dialog; if no fragment was added, the index is
        // -1 and get throws.
        return (DialogFragment) fragments.get(fragments.size() - 1);
    }

    @Test
    public void showsTheAgreementAndGoesOnOnceAccepted() {
        SettingsStore.getInstance().setAgreementAcceptedTime(0L);
        AppCompatActivity activity = start();
        DialogFragment page = shown(activity);
        assertTrue(page instanceof SplashDialogFragment);
        page.getDialog().findViewById(R.id.closeButton).performClick();
        idle(100);
        // Closing the agreement page gives no answer yet; the gate moves on to a follow-up dialog
        // instead.
        assertTrue(answers.isEmpty());

        // Declined: the follow-up dialog asks again, and its accept goes on.
        DialogFragment followUp = shown(activity);
        assertTrue(followUp instanceof AnimatedDialogFragment);
        followUp.getDialog().findViewById(R.id.btnAgree).performClick();
        idle(1000);
        assertEquals(List.of(true), answers);

        // Agreed once (the dialog stored it): the next start goes on without a dialog.
        PermissionGate.INSTANCE.requestPermission(activity, answers::add);
        // No idle comes before this check, so with the acceptance already stored the answer
        // arrives during the call itself.
        assertEquals(List.of(true, true), answers);
    }

    // Declined twice: the gate answers no and stores nothing, so the next start shows the agreement again.
    @Test
    public void decliningBothDialogsAnswersNoAndAsksAgain() {
        SettingsStore.getInstance().setAgreementAcceptedTime(0L);
        AppCompatActivity activity = start();
        shown(activity).getDialog().findViewById(R.id.closeButton).performClick();
        idle(100);
        shown(activity).getDialog().findViewById(R.id.btnDisagree).performClick();
        idle(1000);
        assertEquals(List.of(false), answers);

        PermissionGate.INSTANCE.requestPermission(activity, answers::add);
        idle(100);
        assertTrue(shown(activity) instanceof SplashDialogFragment);
        // The list still holds only the earlier false, so showing the agreement again gave no
        // answer of its own.
        assertEquals(List.of(false), answers);
    }

    // A permission dialog that is interrupted answers with empty arrays: that is no grant.
    @Test
    public void interruptedPermissionDialogIsNotAGrant() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "host").commitNow();
        // A bare fragment hosts the requester for the camera permission, and each result it emits
        // goes to answers.
        new PermissionRequester(fragment).request(Manifest.permission.CAMERA).subscribe(answers::add);
        idle(100);
        int requestCode = Shadows.shadowOf(activity).getLastRequestedPermission().requestCode;
        // Empty permission and result arrays are what the platform passes when a request is
        // interrupted. The request code is the one Robolectric recorded, so the result reaches
        // this requester.
        activity.onRequestPermissionsResult(requestCode, new String[0], new int[0]);
        idle(100);
        assertEquals(List.of(false), answers);
    }
}
