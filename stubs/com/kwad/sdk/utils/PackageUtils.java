// Stand-in for the SDK class com.kwad.sdk.utils.PackageUtils, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class PackageUtils {
    public PackageUtils() {
    }
    public static android.content.pm.PackageInfo getPackageInfo(android.content.Context p0, java.lang.String p1, int p2) { return null; }
    public static boolean isPackageInstalled(a p0, java.lang.String p1) { return false; }
    public static boolean isPackageInstalled(boolean p0, java.lang.String p1) { return false; }
}
