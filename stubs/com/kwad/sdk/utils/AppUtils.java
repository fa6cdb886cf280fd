// Stand-in for the SDK class com.kwad.sdk.utils.AppUtils, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class AppUtils {
    public AppUtils() {
    }
    public static java.lang.String getAppVersion(android.content.Context p0) { return null; }
    public static boolean isAppInstalled(android.content.Context p0, java.lang.String p1) { return false; }
}
