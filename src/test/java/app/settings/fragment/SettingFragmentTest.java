/*
 * Opens setting pages the way the host does: it starts the container activity with the page's
 * route path in its intent. It then checks that switch states persist across separate openings of
 * the main settings page. Other setting page tests share the static open helper.
 */
package app.settings.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.preference.SwitchPreferenceCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.quatetix.container.ContainerActivity;
import core.text.crypt.base.impl.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    /** Opens a page as the host does: the routed container with the page's route path. */
    public static <T> T open(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(StringDecoder.decode(new byte[]{}, 180), path);
        ContainerActivity host = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        // The routed page is looked up in the activity's content container. Because the cast is
        // unchecked, a wrong path fails only where the caller uses the result.
        return (T) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private SettingFragment open() {
        return open("/open/fragment/setting");
    }

    @Test
    public void switchesKeepTheirStateAcrossOpenings() {
        SettingFragment first = open();
        SwitchPreferenceCompat notify = first.findPreference("85");
        SwitchPreferenceCompat other = first.findPreference("237");
        assertFalse(notify.isChecked());
        assertFalse(other.isChecked());
        // The click turns switch "85" on. The second opening then shows it on while "237" stays
        // off, and the last click turns it back off so the state ends as it began.
        notify.performClick();

        SettingFragment second = open();
        assertTrue(((SwitchPreferenceCompat) second.findPreference("85")).isChecked());
        assertFalse(((SwitchPreferenceCompat) second.findPreference("237")).isChecked());
        ((SwitchPreferenceCompat) second.findPreference("85")).performClick();
        assertFalse(((SwitchPreferenceCompat) open().findPreference("85")).isChecked());
    }
}
