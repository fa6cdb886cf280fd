package app.sdk.core.common.tools;

import android.app.Activity;
import android.util.DisplayMetrics;

import app.assets.IntPair;

/** The largest size an ad may take over the activity: its window's width and height. */
public final class AdSizeUtil {
    private AdSizeUtil() {
    }

    public static IntPair getSizes(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new IntPair(metrics.widthPixels, metrics.heightPixels);
    }
}
