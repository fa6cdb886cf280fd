package app.settings.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.SwitchPreferenceCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.common.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingFragmentTest {

    private SettingFragment open() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity host = controller.setup().get();
        SettingFragment fragment = SettingFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void switchesKeepTheirStateAcrossOpenings() {
        AppContextHolder.INSTANCE.init(RuntimeEnvironment.getApplication());
        SettingFragment first = open();
        SwitchPreferenceCompat notify = first.findPreference("85");
        SwitchPreferenceCompat other = first.findPreference("237");
        assertFalse(notify.isChecked());
        assertFalse(other.isChecked());
        notify.performClick();

        SettingFragment second = open();
        assertTrue(((SwitchPreferenceCompat) second.findPreference("85")).isChecked());
        assertFalse(((SwitchPreferenceCompat) second.findPreference("237")).isChecked());
        ((SwitchPreferenceCompat) second.findPreference("85")).performClick();
        assertFalse(((SwitchPreferenceCompat) open().findPreference("85")).isChecked());
    }
}
