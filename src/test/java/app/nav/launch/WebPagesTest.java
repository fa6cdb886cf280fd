package app.nav.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import app.scheduler.FragmentStore;
import com.cipher.text.TextDecoder;
import com.ixletro.WebPageActivity;
import com.mykj.mjqlzs.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void toolbarPageShowsThePathOfThePendingRequest() {
        FragmentStore.getInstance().put(TextDecoder.decode(new byte[]{}, 161),
                new Navigator.NavRequest("title", "Help", "", "", false));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new WebToolbarFragment()).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        Toolbar toolbar = host.findViewById(R.id.toolbar);
        assertTrue(toolbar.isShown());
        assertEquals("Help", toolbar.getTitle().toString());
    }

    @Test
    public void webPageLoadsTheUrlOfThePendingRequest() {
        FragmentStore.getInstance().put(app.common.text.TextCipher.decode(new byte[]{}, 181),
                new Navigator.NavRequest("title", "", "", "file:///android_asset/page.html", false));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new WebFragment()).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        WebView webView = host.findViewById(R.id.webView);
        assertTrue(webView.isShown());
        assertEquals("file:///android_asset/page.html", Shadows.shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, host.findViewById(R.id.reloadView).getVisibility());
    }

    @Test
    public void webPageWithoutARequestCloses() {
        WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class).setup().get();
        assertTrue(page.isFinishing());
    }
}
