// Stand-in for the SDK class com.kwad.sdk.utils.CollectionUtils, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class CollectionUtils {
    public CollectionUtils() {
    }
    public static boolean isEmpty(java.lang.Object p0) { return false; }
    public static boolean isEmpty(java.util.List<com.kwad.sdk.core.adlog.retry.AdLogRequest> p0) { return false; }
    public static boolean isEmpty(long p0) { return false; }
}
