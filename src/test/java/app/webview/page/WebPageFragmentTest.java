/*
 * Checks WebPageFragment's web view setup and what it loads, driven by the value it finds in
 * BackgroundCache. Each loading test first writes an EmptyState into the cache's private values
 * map by reflection, under a key from StringDecoder, and only then adds the fragment. With no
 * entry placed, the fragment finishes its host activity instead.
 */
package app.webview.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import app.cache.worker.BackgroundCache;
import app.codec.StringDecoder;
import java.lang.reflect.Field;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebPageFragmentTest {

    /**
     * commitNow adds the page to the content container synchronously, so its binding exists on
     * return. The idle then runs posted work such as the page load.
     */
    private static AppCompatActivity open(WebPageFragment page) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void loadsTheHandedPageInAConfiguredWebView() throws Exception {
        // Reflection reaches the private values map of the singleton cache, so the entry the
        // fragment reads can be placed directly.
        Field values = BackgroundCache.class.getDeclaredField("values");
        values.setAccessible(true);
        ((Map<String, Object>) values.get(BackgroundCache.getInstance()))
                .put(StringDecoder.decode(new byte[]{}, 21), new EmptyState(null));
        WebPageFragment page = new WebPageFragment();
        open(page);
        ShadowWebView web = Shadows.shadowOf(page.binding.webView);
        // The fragment must enable JavaScript and install a WebPageClient before loading.
        assertTrue(page.binding.webView.getSettings().getJavaScriptEnabled());
        assertTrue(web.getWebViewClient() instanceof WebPageClient);
        // An EmptyState built with null still leads to a load, and the recorded URL is the empty
        // string.
        assertEquals("", web.getLastLoadedUrl());
    }

    @Test
    public void closesItsHostWhenNoPageWasHanded() {
        // No cache entry is placed here, so right after open the host is finishing.
        assertTrue(open(new WebPageFragment()).isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void loadsTheHandedAddress() throws Exception {
        Field values = BackgroundCache.class.getDeclaredField("values");
        values.setAccessible(true);
        ((Map<String, Object>) values.get(BackgroundCache.getInstance()))
                .put(StringDecoder.decode(new byte[]{}, 21), new EmptyState("https://example.com/page"));
        WebPageFragment page = new WebPageFragment();
        open(page);
        // The address given to EmptyState must be loaded unchanged.
        assertEquals("https://example.com/page", Shadows.shadowOf(page.binding.webView).getLastLoadedUrl());
    }
}
