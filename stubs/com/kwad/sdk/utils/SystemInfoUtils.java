// Stand-in for the SDK class com.kwad.sdk.utils.SystemInfoUtils, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class SystemInfoUtils {
    public SystemInfoUtils() {
    }
    public static boolean canReadAppList() { return false; }
    public static boolean isOaidFetchAllowed() { return false; }
}
