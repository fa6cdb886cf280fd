package app.request.options;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RequestSettingsTest {
    // A provider bound with its enabled flag on and its verbose flag off reports enabled.
    @Test
    public void enabledFollowsTheProvidersEnabledFlag() {
        RequestOptions options = new RequestOptions(true, new RequestInterceptor() {}, () -> Object.class,
                () -> null, false, false, () -> "tag");
        assertTrue(new RequestSettings().bindProvider(options).isEnabled());
    }
}
