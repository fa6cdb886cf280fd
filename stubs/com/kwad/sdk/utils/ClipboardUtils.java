// Stand-in for the SDK class com.kwad.sdk.utils.ClipboardUtils, which this repository lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class ClipboardUtils {
    public ClipboardUtils() {
    }
    public static boolean copyText(android.content.Context p0, java.lang.String p1, java.lang.String p2) { return false; }
}
