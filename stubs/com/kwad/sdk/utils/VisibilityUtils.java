// Stand-in for the SDK class com.kwad.sdk.utils.VisibilityUtils, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class VisibilityUtils {
    public VisibilityUtils() {
    }
    public static boolean isViewVisible(android.view.View p0, int p1) { return false; }
}
