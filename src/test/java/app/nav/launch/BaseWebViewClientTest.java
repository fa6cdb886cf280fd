/*
 * Calls BaseWebViewClient's callbacks by hand, in the order a WebView calls them, and records the
 * error flag of each onPageLoaded.
 */
package app.nav.launch;

import static org.junit.Assert.assertEquals;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseWebViewClientTest {

    // A page that failed and is then loaded again (reload button, loadUrl) without error is reported as loaded.
    @Test
    public void pageLoadedAgainAfterFailureIsNotReportedFailed() {
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        List<Boolean> reported = new ArrayList<>();
        // null goes to the client's constructor; only onPageLoaded is overridden, to capture the
        // flag.
        BaseWebViewClient client = new BaseWebViewClient(null) {
            @Override
            public void onPageLoaded(WebView v, String url, boolean hasError) {
                reported.add(hasError);
            }
        };
        String url = "https://example.com/";
        client.onPageStarted(view, url, null);
        // The error arrives between start and finish, so the first finish reports true.
        client.onReceivedError(view, WebViewClient.ERROR_HOST_LOOKUP, "offline", url);
        client.onPageFinished(view, url);
        // Starting the same URL again must clear the earlier error; otherwise the second finish
        // would also report true.
        client.onPageStarted(view, url, null);
        client.onPageFinished(view, url);
        assertEquals(Arrays.asList(true, false), reported);
    }
}
