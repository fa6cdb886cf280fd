/*
 * Checks that WebViewModel, once it has set up a WebView, answers a pending file-chooser callback
 * with null when the chooser result is OK but carries no data URI.
 */
package app.nav.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebViewModelTest {
    // The chooser answers OK with no file picked: the page's file callback is answered with no files.
    @Test
    public void chooserResultWithoutUriAnswersThePageWithNoFiles() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WebView webView = new WebView(host);
        WebViewModel model = new WebViewModel();
        // initWebView must set the chrome client that the next line reads back from the shadow;
        // the other arguments are null and false.
        model.initWebView(webView, null, null, false);
        List<Uri[]> answers = new ArrayList<>();
        // answers::add acts as the file path callback and records whatever array the model hands
        // back; the chooser params are null.
        Shadows.shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, answers::add, null);

        // 0x9001 is the request code passed back to the model; an Intent without data gives it no
        // URI to return.
        model.onActivityResult(0x9001, Activity.RESULT_OK, new Intent());
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }
}
