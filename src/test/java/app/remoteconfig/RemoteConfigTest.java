/*
 * Feeds JSON text to RemoteConfig.applyConfig and checks what the object then reports: whether it
 * counts as loaded, plain string values by key, the result code passed to the fetch callback, and
 * a value read from a JSON object stored as a string inside the config. Missing keys and input
 * that cannot be parsed read back as the empty string.
 */
package app.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RemoteConfigTest {

    /**
     * Empty input leaves the config unloaded, while a parsed object loads it. A key that is absent
     * reads as "" rather than null.
     */
    @Test
    public void fetchedConfigIsKeptAndReadByKey() {
        RemoteConfig config = new RemoteConfig();
        RemoteConfig.applyConfig(config, "");
        assertFalse(config.isLoaded());

        RemoteConfig.applyConfig(config, "{\"share\":\"on\",\"extra\":\"{\\\"a\\\":1}\"}");
        assertTrue(config.isLoaded());
        assertTrue(config.hasConfig());
        assertEquals("on", config.getString("share"));
        assertEquals("", config.getString("missing"));
    }

    // Keys are hidden strings (key as text): result code "116"/"1", nested block "204"/"113".
    @Test
    public void badResultCodeIsSkippedAndOnlyAKnownCodeIsReported() {
        RemoteConfig config = new RemoteConfig();
        List<Integer> told = new ArrayList<>();
        // A result code that is not a number ("abc") is not reported, though the config still
        // counts as loaded.
        RemoteConfig.applyConfig(config, "{\"116\":1,\"1\":\"abc\"}");
        assertTrue(config.isLoaded());
        config.fetchConfig(told::add);
        assertTrue(told.isEmpty());

        RemoteConfig.applyConfig(config, "{\"116\":1,\"1\":\"7\"}");
        config.fetchConfig(told::add);
        assertEquals(List.of(7), told);
    }

    /**
     * The nested lookup gives "" in two cases: before any config is applied, and after the
     * embedded text is no longer valid JSON. The second apply thus replaces the nested value of
     * the first.
     */
    @Test
    public void nestedValueComesFromTheEmbeddedObjectElseEmpty() {
        RemoteConfig config = new RemoteConfig();
        assertEquals("", config.getNestedValue("k"));
        RemoteConfig.applyConfig(config, "{\"204\":1,\"113\":\"{\\\"k\\\":\\\"v\\\"}\"}");
        assertEquals("v", config.getNestedValue("k"));
        RemoteConfig.applyConfig(config, "{\"204\":1,\"113\":\"not json\"}");
        assertEquals("", config.getNestedValue("k"));
    }
}
