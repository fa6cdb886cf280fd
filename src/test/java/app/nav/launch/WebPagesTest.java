/*
 * Robolectric tests of the web page screens. Each puts a pending navigation request into
 * FragmentStore under a decoded key before the fragment starts. The toolbar fragment shows the
 * request's "Help" text as its title, and the web fragment loads the request's URL and keeps its
 * reload view hidden. A fragment built through the router's web route binds when added while its
 * host starts, and loads nothing when no request is pending; the activity finishes when it has no
 * request.
 */
package app.nav.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import app.router.core.launcher.RouteNavigator;
import app.scheduler.FragmentStore;
import com.cipher.text.TextDecoder;
import com.ixletro.WebPageActivity;
import com.mykj.mjqlzs.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void toolbarPageShowsThePathOfThePendingRequest() {
        // This key comes from TextDecoder, while the tests below use TextCipher; the toolbar
        // fragment reads the request stored under it.
        FragmentStore.getInstance().put(TextDecoder.decode(new byte[]{}, 161),
                new Navigator.NavRequest("title", "Help", "", "", false));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its view exists before the idle and the
        // findViewById.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new WebToolbarFragment()).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        Toolbar toolbar = host.findViewById(R.id.toolbar);
        assertTrue(toolbar.isShown());
        assertEquals("Help", toolbar.getTitle().toString());
    }

    @Test
    public void webPageLoadsTheUrlOfThePendingRequest() {
        // The URL is a local asset, so loading it needs no network, and the shadow records it as
        // the last loaded URL.
        FragmentStore.getInstance().put(app.common.text.TextCipher.decode(new byte[]{}, 181),
                new Navigator.NavRequest("title", "", "", "file:///android_asset/page.html", false));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new WebFragment()).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        WebView webView = host.findViewById(R.id.webView);
        assertTrue(webView.isShown());
        assertEquals("file:///android_asset/page.html", Shadows.shadowOf(webView).getLastLoadedUrl());
        // When the request's page loads, the reload view stays GONE.
        assertEquals(View.GONE, host.findViewById(R.id.reloadView).getVisibility());
    }

    // The page opened by its route while its host starts, as WebPageActivity hosts it, binds once it is attached.
    @Test
    public void routedWebPageHostedAtStartLoadsItsRequest() {
        FragmentStore.getInstance().put(app.common.text.TextCipher.decode(new byte[]{}, 181),
                new Navigator.NavRequest("title", "", "", "file:///android_asset/page.html", false));
        // The router builds the fragment from its route path, as the hosting activity gets it,
        // instead of constructing it directly.
        Fragment page = (Fragment) RouteNavigator.getInstance().build("/pipe/sense/web").navigation();
        // Only create() runs before the fragment is added, so the add happens while the host is
        // still starting.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).create();
        // commit() is asynchronous; the fragment attaches as the host moves through start, resume
        // and visible, and the idle runs whatever is left.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commit();
        host.start().resume().visible();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        WebView webView = host.get().findViewById(R.id.webView);
        assertEquals("file:///android_asset/page.html", Shadows.shadowOf(webView).getLastLoadedUrl());
    }

    // The page opened by its route with no request pending shows and loads nothing.
    @Test
    public void routedWebPageWithoutARequestLoadsNothing() {
        // getAndClear removes any request an earlier test left under the key, so the page starts
        // with nothing pending.
        FragmentStore.getInstance().getAndClear(app.common.text.TextCipher.decode(new byte[]{}, 181));
        Fragment page = (Fragment) RouteNavigator.getInstance().build("/pipe/sense/web").navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The page still reaches resumed without a request, and the null last URL shows that no
        // load was issued.
        assertTrue(page.isResumed());
        assertNull(Shadows.shadowOf((WebView) host.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void webPageWithoutARequestCloses() {
        // With no pending request, the activity finishes during setup.
        WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class).setup().get();
        assertTrue(page.isFinishing());
    }
}
