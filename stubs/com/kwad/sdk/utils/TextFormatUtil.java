// Stand-in for the SDK class com.kwad.sdk.utils.TextFormatUtil, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class TextFormatUtil {
    public TextFormatUtil() {
    }
    public static java.lang.String format(java.lang.String p0, java.lang.String p1) { return null; }
}
