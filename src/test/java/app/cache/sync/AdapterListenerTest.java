package app.cache.sync;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nav.service.RouteService;
import app.prefs2.SettingsStore;
import app.router.core.launcher.RouteNavigator;

@RunWith(RobolectricTestRunner.class)
public class AdapterListenerTest {

    // The web page finds the service by its route and reports the page it read: a token in it switches on its flag.
    @Test
    public void scrollReportSwitchesOnTheTokensFlag() {
        RouteService service = (RouteService) RouteNavigator.getInstance().build("/proxy/web/scroll/callback").navigation();
        service.reportScrollDepth("");
        assertFalse(SettingsStore.isShowDetail());
        assertFalse(SettingsStore.isEnabled());

        service.reportScrollDepth("page-157-end");
        assertTrue(SettingsStore.isEnabled());
        assertFalse(SettingsStore.isShowDetail());

        service.reportScrollDepth("page-219-end");
        assertTrue(SettingsStore.isShowDetail());
        SettingsStore.setEnabled(false);
        SettingsStore.setShowDetail(false);
    }
}
