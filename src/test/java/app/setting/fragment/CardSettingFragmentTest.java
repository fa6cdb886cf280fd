/*
 * Opens the card and lcs setting pages through the routed-container helper in the settings test.
 * For each page it checks that the switch starts on and that a click turns it off, both on screen
 * and in SettingsStore. Each test writes the stored value back to true at the end, so a later
 * opening again sees the on state the assertions start from.
 */
package app.setting.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.preference.SwitchPreferenceCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.prefs2.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class CardSettingFragmentTest {

    private static <T> T show(String path) {
        return app.settings.fragment.SettingFragmentTest.open(path);
    }

    @Test
    public void switchShowsAndStoresTheCardSetting() {
        CardSettingFragment fragment = show("/open/fragment/setting/more_card");

        SwitchPreferenceCompat toggle = fragment.findPreference("132");
        assertTrue(toggle.isChecked());
        toggle.performClick();
        assertFalse(toggle.isChecked());
        assertFalse(SettingsStore.getInstance().getCardEnabled());
        SettingsStore.getInstance().setCardEnabled(true);
    }

    @Test
    public void switchShowsAndStoresTheLcsSetting() {
        LcsSettingFragment fragment = show("/open/fragment/setting/more_lcs");

        SwitchPreferenceCompat toggle = fragment.findPreference("200");
        assertTrue(toggle.isChecked());
        toggle.performClick();
        assertFalse(toggle.isChecked());
        assertFalse(SettingsStore.getInstance().getLcsEnabled());
        SettingsStore.getInstance().setLcsEnabled(true);
    }
}
