// Stand-in for the SDK class com.kwad.sdk.utils.ThrowableUtils, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class ThrowableUtils {
    public ThrowableUtils() {
    }
    public static Object stackTraceOf(java.lang.Exception p0) { return null; }
}
