package wallpaper.provider.res;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import app.databinding5.DrawableProvider;
import app.router.core.launcher.RouteNavigator;
import com.mykj.mjqlzs.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperResProviderTest {

    // The started app's router hands out the provider under its path, initialised with the app: it gives the wallpaper drawables.
    @Test
    public void routeHandsOutTheWallpaperDrawables() {
        DrawableProvider provider = (DrawableProvider) RouteNavigator.getInstance().build("/wallpaper/provider/res").navigation();
        assertEquals(R.drawable.uk6, shadowOf(provider.getIcon()).getCreatedFromResId());
        assertEquals(R.drawable.qgn, shadowOf(provider.getBackgroundDrawable()).getCreatedFromResId());
    }
}
