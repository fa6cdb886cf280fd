/*
 * Hosts the agreement dialogs in Robolectric activities and checks what each one emits to its
 * subscriber. The show helper adds a dialog, subscribes results::add to showDialog and idles the
 * main looper, so every test reads the shared results list. Accepting arrives as -1 and declining
 * as -2. The tests also check view text, toast feedback and that the fragment is removed once it
 * has answered.
 */
package app.ui.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.dialog.rx.BaseDialogFragment;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AgreementDialogsTest {
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list. Within one
     * test the list keeps growing across dialogs, and the last test relies on that.
     */
    private final List<Integer> results = new ArrayList<>();

    /**
     * Builds a new activity on each call, so every dialog gets its own FragmentManager while still
     * reporting into the one shared results list.
     */
    private <T extends BaseDialogFragment> T show(T dialog) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the activity before it is created, so it is in force when setup runs
        // onCreate.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        FragmentManager fm = controller.setup().get().getSupportFragmentManager();
        dialog.showDialog(fm, "agreement").subscribe(results::add);
        // 100 ms of looper time lets the queued fragment transaction run, so the dialog and its
        // views exist when the caller looks them up.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return dialog;
    }

    @Test
    public void showsTheAgreementAndAcceptsOnlyOnceChecked() {
        FollowUpAgreementDialog page = show(FollowUpAgreementDialog.newInstance());
        Dialog dialog = page.getDialog();
        // The app label is read from the package manager at run time, so the check holds whatever
        // the label turns out to be.
        String appName = page.requireContext().getApplicationInfo().loadLabel(page.requireContext().getPackageManager()).toString();
        assertTrue(((TextView) dialog.findViewById(R.id.contentText)).getText().toString().endsWith(appName));
        assertEquals("Privacy text", ((TextView) dialog.findViewById(R.id.linksText)).getText().toString());

        // With the box unchecked, agree must only show the toast. No value is emitted.
        dialog.findViewById(R.id.agreeButton).performClick();
        assertEquals("Please agree first", ShadowToast.getTextOfLatestToast());
        assertTrue(results.isEmpty());

        ((CheckBox) dialog.findViewById(R.id.agreeCheckBox)).setChecked(true);
        // Once the box is checked, the same click emits -1. idle() then runs the dismissal, so
        // isAdded turns false.
        dialog.findViewById(R.id.agreeButton).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(-1), results);
        assertFalse(page.isAdded());
    }

    @Test
    public void declineAnswersMinusTwo() {
        FollowUpAgreementDialog page = show(FollowUpAgreementDialog.newInstance());
        // Disagree emits -2 and removes the page without any checkbox involved.
        page.getDialog().findViewById(R.id.disagreeButton).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(-2), results);
        assertFalse(page.isAdded());
    }

    @Test
    public void agreementAndSplashDialogsListTheirSummaries() {
        AgreementDialog agreement = show(AgreementDialog.newInstance());
        RecyclerView summaries = agreement.getDialog().findViewById(R.id.summaryList);
        // Measure and layout are forced so the RecyclerView binds its rows. Without them
        // getChildAt(0) would have no child to read.
        summaries.measure(0, 0);
        summaries.layout(0, 0, 1000, 1000);
        assertEquals(2, summaries.getAdapter().getItemCount());
        // The first row's title must equal the string resource ano.
        assertEquals(agreement.getString(R.string.ano),
                ((TextView) summaries.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // The decline button of this dialog also answers -2.
        agreement.getDialog().findViewById(R.id.declineButton).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(-2), results);

        // The splash dialog is shown in a second activity but adds to the same results list, so
        // the expected list grows from [-2] to [-2, -1].
        SplashDialogFragment splash = show(SplashDialogFragment.newInstance());
        assertEquals(2, ((RecyclerView) splash.getDialog().findViewById(R.id.sectionList)).getAdapter().getItemCount());
        splash.getDialog().findViewById(R.id.startButton).performClick();
        // A full second is idled before its -1 is checked.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of(-2, -1), results);
    }
}
