/*
 * Exercises ShortcutHelper against Robolectric's shortcut manager: a shortcut with id "clean"
 * starts unpinned, a pin request pins it, and updateShortcuts relabels it. An update for id
 * "other", which was never pinned, must add nothing. The pinned list therefore still holds one
 * entry, carrying the new label.
 */
package app.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import app.shortcut.helper.ShortcutHelper;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShortcutHelperTest {

    // A pin request with its callback pins the shortcut; an update relabels only the pinned one.
    @Test
    public void pinThenUpdateShortcut() {
        Application app = RuntimeEnvironment.getApplication();
        ShortcutHelper helper = ShortcutHelper.INSTANCE;
        helper.init(app);
        // An 8 by 8 bitmap is enough for an icon. The same icon and launch intent serve the pin
        // request and both updates.
        Icon icon = Icon.createWithBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        Intent launch = new Intent(Intent.ACTION_VIEW).setPackage(app.getPackageName());

        assertFalse(helper.isShortcutPinned(app, "clean"));
        assertTrue(helper.requestPinWithCallback(app, "clean", icon, "Clean", launch));
        assertTrue(helper.isShortcutPinned(app, "clean"));

        assertTrue(helper.updateShortcuts(app, "clean", "Clean now", icon, launch));
        // The return value is not checked; only the pinned list afterwards matters.
        helper.updateShortcuts(app, "other", "Other", icon, launch);
        List<ShortcutInfo> pinned = helper.getPinnedShortcuts(app);
        assertEquals(1, pinned.size());
        assertEquals("Clean now", pinned.get(0).getShortLabel().toString());
    }
}
