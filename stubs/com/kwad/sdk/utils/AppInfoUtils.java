// Stand-in for the SDK class com.kwad.sdk.utils.AppInfoUtils, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class AppInfoUtils {
    public AppInfoUtils() {
    }
    public static java.lang.String getVersionName(android.content.Context p0) { return null; }
}
