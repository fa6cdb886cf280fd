// Stand-in for the SDK class com.kwad.sdk.utils.DisplayUtils, which this repository lacks: the screen's sizes from the display metrics (only the members its callers use).
package com.kwad.sdk.utils;

public class DisplayUtils {
    public DisplayUtils() {
    }
    public static Object getScreenHeight(android.content.Context p0) { return p0 == null ? null : p0.getResources().getDisplayMetrics().heightPixels; }
    public static Object getScreenWidth(android.content.Context p0) { return p0 == null ? null : p0.getResources().getDisplayMetrics().widthPixels; }
    public static Object getStatusBarHeight(android.content.Context p0) {
        if (p0 == null) return null;
        int id = p0.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? p0.getResources().getDimensionPixelSize(id) : 0;
    }
    public static android.content.Context getVersionName(android.content.Context p0) { return null; }
}
