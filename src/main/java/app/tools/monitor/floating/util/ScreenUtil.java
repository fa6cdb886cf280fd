/*
 * Static helpers that read the width and height in pixels from the display metrics of the given
 * context's resources; there is no instance.
 */
package app.tools.monitor.floating.util;

import android.content.Context;

/** Screen size in pixels. */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
