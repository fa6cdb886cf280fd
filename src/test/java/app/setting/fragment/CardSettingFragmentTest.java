package app.setting.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.SwitchPreferenceCompat;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.common.AppContextHolder;
import app.prefs2.SettingsStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardSettingFragmentTest {

    private static void show(androidx.fragment.app.Fragment fragment) {
        AppContextHolder.INSTANCE.init(RuntimeEnvironment.getApplication());
        org.robolectric.android.controller.ActivityController<AppCompatActivity> controller =
                Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity host = controller.setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @Test
    public void switchShowsAndStoresTheCardSetting() {
        CardSettingFragment fragment = CardSettingFragment.newInstance();
        show(fragment);

        SwitchPreferenceCompat toggle = fragment.findPreference("132");
        assertTrue(toggle.isChecked());
        toggle.performClick();
        assertFalse(toggle.isChecked());
        assertFalse(SettingsStore.getInstance().getCardEnabled());
    }

    @Test
    public void switchShowsAndStoresTheLcsSetting() {
        LcsSettingFragment fragment = LcsSettingFragment.newInstance();
        show(fragment);

        SwitchPreferenceCompat toggle = fragment.findPreference("200");
        assertTrue(toggle.isChecked());
        toggle.performClick();
        assertFalse(toggle.isChecked());
        assertFalse(SettingsStore.getInstance().getLcsEnabled());
    }
}
