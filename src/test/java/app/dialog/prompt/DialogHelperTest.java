/*
 * Robolectric tests of DialogHelper. With true as its third argument, showDialogIfNeeded answers
 * ALLOWED right away and shows no dialog. showDialogFor adds a PromptDialogFragment to the
 * activity's fragment manager, shows its loading view and passes the answer to the callback. That
 * fragment shows again after the activity is recreated.
 */
package app.dialog.prompt;

import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import app.filter.entry.ConsentResult;
import com.mykj.mjqlzs.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DialogHelperTest {

    /**
     * The single ALLOWED must arrive before the call returns, since the main looper is never idled
     * in this test.
     */
    @Test
    public void safeDeviceIsAllowedWithoutDialog() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<ConsentResult> results = new ArrayList<>();
        DialogHelper.INSTANCE.showDialogIfNeeded("slot", activity.getSupportFragmentManager(), true, results::add);
        assertEquals(1, results.size());
        assertEquals(ConsentResult.ALLOWED, results.get(0));
    }

    // Otherwise the prompt shows its loading view and asks the ad controller for its placement; the caller hears
    // the answer (with no ad config: none).
    @Test
    public void promptDialogShowsLoadingAndHandsOnTheAnswer() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The activity gets the app theme bvi before the dialog fragment is added and inflated.
        activity.setTheme(R.style.bvi);
        List<ConsentResult> results = new ArrayList<>();
        DialogHelper.INSTANCE.showDialogFor("slot", activity.getSupportFragmentManager(), true, results::add);
        // Fragment transactions commit on the main looper, so idling it here adds the dialog and
        // runs its callbacks before the asserts.
        ShadowLooper.idleMainLooper();
        // The prompt is the only fragment in the manager, which is why index 0 is used.
        PromptDialogFragment dialog = (PromptDialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(View.VISIBLE, dialog.requireView().findViewById(R.id.loading_view).getVisibility());
        // Without an ad config, the caller hears exactly one empty result.
        assertEquals(List.of(ConsentResult.empty), results);
    }

    // Recreated by the system (rotation), the prompt keeps its options and shows again.
    @Test
    public void promptDialogSurvivesRecreation() {
        // The controller is kept so that the same activity can be recreated later.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        DialogHelper.INSTANCE.showDialogFor("slot", controller.get().getSupportFragmentManager(), true, r -> { });
        ShadowLooper.idleMainLooper();
        // recreate destroys the activity and builds a new one from saved state, so the restored
        // fragment has to come back with its options intact.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        // controller.get() now returns the new activity, so the fragment is read from the new
        // activity's manager.
        PromptDialogFragment dialog = (PromptDialogFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals(View.VISIBLE, dialog.requireView().findViewById(R.id.loading_view).getVisibility());
    }
}
