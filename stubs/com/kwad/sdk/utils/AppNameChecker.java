// Stand-in for the SDK class com.kwad.sdk.utils.AppNameChecker, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class AppNameChecker {
    public AppNameChecker() {
    }
    public static boolean shouldLoadAppName(android.content.Context p0, java.lang.String p1) { return false; }
}
