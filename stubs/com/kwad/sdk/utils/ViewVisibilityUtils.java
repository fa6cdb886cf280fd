// Stand-in for the SDK class com.kwad.sdk.utils.ViewVisibilityUtils, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class ViewVisibilityUtils {
    public ViewVisibilityUtils() {
    }
    public static boolean isVisible(android.view.View p0, int p1) { return false; }
}
