/*
 * Robolectric tests of ClickableTextFragment shown for a result on an AppCompat host. One test
 * clicks each of its two texts in turn, checking the emitted booleans and that the dialog is
 * removed each time. The other checks which prompt text appears, depending on the constructor's
 * message and flag. The main looper is idled after each show and each click, so fragment
 * transactions and click handling finish before the asserts.
 */
package app.installed.sortui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import com.mykj.mjqlzs.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ClickableTextFragmentTest {

    // The uninstall list's ask-first dialog: its second text confirms, its first declines; either closes it.
    @Test
    public void eachTextHandsOnItsChoiceAndCloses() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        // Pick 0 clicks firstText and pick 1 clicks secondText, so results should read false, then
        // true.
        for (int pick = 0; pick < 2; pick++) {
            ClickableTextFragment dialog = new ClickableTextFragment();
            // A new dialog is built for each pick, since the previous one is no longer added;
            // subscribing collects each emitted choice.
            dialog.showForResult(host.getSupportFragmentManager(), "").subscribe(results::add);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            (pick == 0 ? dialog.binding().firstText : dialog.binding().secondText).performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isAdded());
        }
        assertEquals(List.of(false, true), results);
    }

    // A passed message replaces the layout's prompt; the default-argument bit leaves the prompt as it is.
    @Test
    public void passedMessageIsShownUnlessDefaulted() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Second argument 0 keeps the passed message; 1 sets the default-argument bit, so the
        // layout's own prompt stays.
        ClickableTextFragment given = new ClickableTextFragment("Remove 3 apps?", 0);
        ClickableTextFragment defaulted = new ClickableTextFragment("Remove 3 apps?", 1);
        given.showForResult(host.getSupportFragmentManager(), "a").subscribe();
        // Both dialogs are shown on the same host and settled by a single idle.
        defaulted.showForResult(host.getSupportFragmentManager(), "b").subscribe();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Remove 3 apps?", given.binding().thirdText.getText().toString());
        assertEquals(host.getString(R.string.lc6_text), defaulted.binding().thirdText.getText().toString());
    }
}
