// Stand-in for the SDK class com.kwad.sdk.utils.PackageInfoUtils, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class PackageInfoUtils {
    public PackageInfoUtils() {
    }
    public static android.content.pm.PackageInfo getPackageInfo(android.content.Context p0, java.lang.String p1, int p2) { return null; }
}
