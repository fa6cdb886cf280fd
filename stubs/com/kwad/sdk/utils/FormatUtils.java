// Stand-in for the SDK class com.kwad.sdk.utils.FormatUtils, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class FormatUtils {
    public FormatUtils() {
    }
    public static java.lang.String format(java.lang.String p0, java.lang.String p1) { return null; }
}
