// Stand-in for the SDK class com.kwad.sdk.install.cache.helper.InstallCacheHelper, which this repository lacks: counts the app installs still waiting (none here).
package com.kwad.sdk.install.cache.helper;

public class InstallCacheHelper {
    private static int pendingCount;

    public static int getPendingCount() {
        return pendingCount;
    }
}
