// Stand-in for the SDK class com.kwad.sdk.utils.InstallUtils, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class InstallUtils {
    public InstallUtils() {
    }
    public static void installApk(java.lang.Object p0, Object p1) { }
    public static boolean isAppInstalled(android.content.Context p0, java.lang.String p1) { return false; }
    public static class InstallCallback {
        public InstallCallback() {
        }
        public void onError(java.lang.Throwable p0) { }
        public void onSuccess() { }
    }
}
