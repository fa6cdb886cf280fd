// Stand-in for the SDK class com.kwad.sdk.utils.AppUtils, which this repository lacks: the app's version name and whether an app is installed, from the package manager (only the members its callers use).
package com.kwad.sdk.utils;

public class AppUtils {
    public AppUtils() {
    }
    public static java.lang.String getAppVersion(android.content.Context p0) {
        try {
            return p0.getPackageManager().getPackageInfo(p0.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return null;
        }
    }
    public static boolean isAppInstalled(android.content.Context p0, java.lang.String p1) { return InstallUtils.isAppInstalled(p0, p1); }
}
