package app.ads.config;

import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdManager2Test {

    // The ad engine here answers every request with "{}", a response that names no ad the app holds.
    @Test
    public void openingAnAdTheResponseDoesNotNameReportsNotOpened() {
        RuntimeEnvironment.getApplication().getSharedPreferences("device_info", Context.MODE_PRIVATE)
                .edit().putInt("risk_level", 1).commit();
        assertFalse(AdManager2.getInstance().openAD("slot"));
    }
}
