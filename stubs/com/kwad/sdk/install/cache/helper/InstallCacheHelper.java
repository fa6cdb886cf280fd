// Stand-in for the SDK class com.kwad.sdk.install.cache.helper.InstallCacheHelper, which the first commit lacks: counts the app installs still waiting (none here).
package com.kwad.sdk.install.cache.helper;

public class InstallCacheHelper {
    private static int pendingCount;

    public static int getPendingCount() {
        return pendingCount;
    }
}
