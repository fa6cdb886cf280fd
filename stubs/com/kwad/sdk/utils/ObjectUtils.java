// Stand-in for the SDK class com.kwad.sdk.utils.ObjectUtils, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class ObjectUtils {
    public ObjectUtils() {
    }
    public static boolean isEquals(java.lang.String p0, java.lang.String p1) { return false; }
    public static boolean isInvalidString(java.lang.String p0) { return false; }
    public static boolean isNullString(java.lang.String p0) { return false; }
    public static boolean isNullString(long p0) { return false; }
}
