package app.databinding.http;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApiClientTest {

    // Clients made with other flags use the one cache of the cache directory, not a second cache on it.
    @Test
    public void clientVariantsShareOneCache() {
        ApiClient.init(RuntimeEnvironment.getApplication());
        assertSame(ApiClient.createClient(true, false).cache(), ApiClient.createClient(false, true).cache());
    }
}
