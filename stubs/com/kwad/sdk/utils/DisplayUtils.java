// Stand-in for the SDK class com.kwad.sdk.utils.DisplayUtils, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class DisplayUtils {
    public DisplayUtils() {
    }
    public static Object getScreenHeight(android.content.Context p0) { return null; }
    public static Object getScreenWidth(android.content.Context p0) { return null; }
    public static Object getStatusBarHeight(android.content.Context p0) { return null; }
    public static android.content.Context getVersionName(android.content.Context p0) { return null; }
}
