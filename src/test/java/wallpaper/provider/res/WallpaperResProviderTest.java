package wallpaper.provider.res;

import static org.junit.Assert.assertNotNull;

import app.databinding5.DrawableProvider;
import app.router.core.launcher.RouteNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperResProviderTest {

    // The started app's router hands out the provider under its path, initialised with the app.
    @Test
    public void routeHandsOutTheWallpaperDrawables() {
        DrawableProvider provider = (DrawableProvider) RouteNavigator.getInstance().build("/wallpaper/provider/res").navigation();
        assertNotNull(provider.getIcon());
        assertNotNull(provider.getBackgroundDrawable());
    }
}
