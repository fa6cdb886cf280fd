package app.cache.sync;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.common.AppContextHolder;
import app.prefs2.SettingsStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdapterListenerTest {

    @Test
    public void payloadTokenSwitchesOnItsFlag() {
        AppContextHolder.INSTANCE.init(RuntimeEnvironment.getApplication());
        AdapterListener service = new AdapterListener();
        service.handle(219);
        service.handle("");
        assertFalse(SettingsStore.isShowDetail());
        assertFalse(SettingsStore.isEnabled());

        service.handle("page-157-end");
        assertTrue(SettingsStore.isEnabled());
        assertFalse(SettingsStore.isShowDetail());

        service.handle("page-219-end");
        assertTrue(SettingsStore.isShowDetail());
    }
}
