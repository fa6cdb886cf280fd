// Stand-in for the SDK class com.kwad.sdk.utils.ObjectUtils, which this repository lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class ObjectUtils {
    public ObjectUtils() {
    }
    public static boolean isEquals(java.lang.String p0, java.lang.String p1) { return android.text.TextUtils.equals(p0, p1); }
    // Empty, blank or the text "null".
    public static boolean isInvalidString(java.lang.String p0) { return p0 == null || p0.trim().isEmpty() || "null".equalsIgnoreCase(p0.trim()); }
    public static boolean isNullString(java.lang.String p0) { return android.text.TextUtils.isEmpty(p0); }
    public static boolean isNullString(long p0) { return false; }
}
