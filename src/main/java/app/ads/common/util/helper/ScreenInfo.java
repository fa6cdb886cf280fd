/*
 * Reads the context's current display metrics and returns the screen's width and height in pixels
 * as one pair, width first.
 */
package app.ads.common.util.helper;

import android.content.Context;
import android.util.DisplayMetrics;

import app.assets.IntPair;

/** The screen's width and height, in pixels. */
public final class ScreenInfo {
    private ScreenInfo() {
    }

    public static IntPair getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new IntPair(metrics.widthPixels, metrics.heightPixels);
    }
}
