// Stand-in for the SDK class com.kwad.sdk.utils.SystemInfoUtils, which this repository lacks: whether the SDK may read the OAID.
package com.kwad.sdk.utils;

public class SystemInfoUtils {
    public static boolean isOaidFetchAllowed() {
        return true;
    }

    // Whether the SDK may read the list of installed apps.
    public static boolean canReadAppList() {
        return true;
    }
}
