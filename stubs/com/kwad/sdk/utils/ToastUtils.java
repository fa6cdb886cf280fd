// Stand-in for the SDK class com.kwad.sdk.utils.ToastUtils, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class ToastUtils {
    public ToastUtils() {
    }
    public static void showToast(com.kwad.sdk.widget.KSFrameLayout p0, java.lang.String p1, int p2) { }
}
