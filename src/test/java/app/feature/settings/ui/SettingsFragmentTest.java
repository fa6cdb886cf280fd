/*
 * Checks that SettingsFragment, shown through showForResult, emits true when its second view is
 * clicked and then removes itself from the host.
 */
package app.feature.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    // The choice dialog hands on which view was picked (the second confirms) and closes.
    @Test
    public void secondChoiceConfirmsAndCloses() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SettingsFragment dialog = new SettingsFragment();
        List<Boolean> picked = new ArrayList<>();
        // The subscriber is attached before idling so that the emission from the click is
        // collected.
        dialog.showForResult(host.getSupportFragmentManager(), "").subscribe(picked::add);
        // Idling commits the show, so the binding and its views exist before the click.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        dialog.binding().secondView.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Exactly one emission, true, is expected. isAdded being false after the idle confirms
        // that the dialog was dismissed.
        assertEquals(List.of(true), picked);
        assertFalse(dialog.isAdded());
    }
}
