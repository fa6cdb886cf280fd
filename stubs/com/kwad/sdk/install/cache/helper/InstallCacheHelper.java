// Stand-in for the SDK class com.kwad.sdk.install.cache.helper.InstallCacheHelper, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.install.cache.helper;

public class InstallCacheHelper {
    public InstallCacheHelper() {
    }
    public static boolean getPendingCount() { return false; }
}
