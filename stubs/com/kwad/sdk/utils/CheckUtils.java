// Stand-in for the SDK class com.kwad.sdk.utils.CheckUtils, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class CheckUtils {
    public CheckUtils() {
    }
    public static void checkAllNotNull(java.lang.String p0, com.kwad.sdk.core.videocache.CacheEntry p1) { }
    public static void checkNotEmpty(java.lang.String p0) { }
    public static void checkNotNull(android.content.Context p0) { }
    public static boolean isMatch(java.lang.String p0, java.lang.String p1) { return false; }
    public static boolean isNullOrEmpty(java.util.List<java.lang.String> p0) { return false; }
}
