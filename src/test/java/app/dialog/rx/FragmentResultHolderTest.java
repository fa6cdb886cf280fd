/*
 * Checks that IntResultHolder.show, when a fragment with the same tag is already in the fragment
 * manager, emits the default result 0 and completes.
 */
package app.dialog.rx;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FragmentResultHolderTest {

    // A dialog with the same tag already showing: the subscriber gets the default result and completion.
    @Test
    public void showWithTagAlreadyAttachedAnswersDefault() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A light AppCompat theme lets AppCompatDialogFragment build its dialog.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        FragmentManager fm = activity.getSupportFragmentManager();
        new AppCompatDialogFragment().show(fm, "tag");
        // Idling commits the first show, so "tag" is already attached when the second show looks
        // it up.
        ShadowLooper.idleMainLooper();
        // test() subscribes with a TestObserver, and assertResult(0) requires exactly the value 0
        // followed by completion, with no error.
        new IntResultHolder().show(fm, "tag", new AppCompatDialogFragment()).test().assertResult(0);
    }
}
