package harness;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test shadow for every run, the start included (robolectric.properties): Robolectric 4.18.1's own
 * WallpaperManager shadow names a class that android-all 15 lacks.
 * This one holds only what the screens call: no live wallpaper is set, so there is no WallpaperInfo.
 */
@Implements(WallpaperManager.class)
public class PlainWallpaperManager {

    @Implementation
    protected WallpaperInfo getWallpaperInfo() {
        return null;
    }
}
