package app.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RemoteConfigTest {

    @Test
    public void fetchedConfigIsKeptAndReadByKey() {
        RemoteConfig config = RemoteConfig.getConfig();
        RemoteConfig.applyConfig(config, "");
        assertFalse(config.isLoaded());

        RemoteConfig.applyConfig(config, "{\"share\":\"on\",\"extra\":\"{\\\"a\\\":1}\"}");
        assertTrue(config.isLoaded());
        assertTrue(config.hasConfig());
        assertEquals("on", config.getString("share"));
        assertEquals("", config.getString("missing"));
    }
}
