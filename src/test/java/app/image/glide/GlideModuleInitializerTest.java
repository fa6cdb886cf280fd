package app.image.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.ImageView;

import app.image.loader2.DelegatingImageLoader;
import com.mykj.mjqlzs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GlideModuleInitializerTest {
    // Until the module starts in the main process the loader only logs; then Glide takes the request and shows the placeholder.
    @Test
    public void mainProcessStartHandsRequestsToGlide() {
        Application app = RuntimeEnvironment.getApplication();
        ImageView view = new ImageView(app);
        DelegatingImageLoader loader = DelegatingImageLoader.getInstance();
        GlideModuleInitializer module = new GlideModuleInitializer();
        loader.setCachedValue(null); // an earlier test's start may have handed Glide on already

        module.initWithContext(app, app, false);
        assertFalse(loader.loadIntoView(view, "file:///none.png", 0, 0, 0, 0));

        module.initWithContext(app, app, true);
        assertTrue(loader.loadIntoView(view, "file:///none.png", R.mipmap.thb, 0, 0, 0));
        assertEquals(R.mipmap.thb, org.robolectric.Shadows.shadowOf(view.getDrawable()).getCreatedFromResId());
    }
}
