// Stand-in for the SDK class com.kwad.sdk.utils.ToastUtil, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class ToastUtil {
    public ToastUtil() {
    }
    public static void showToast(Object p0, java.lang.String p1) { }
    public static void showToast(boolean p0, java.lang.Object p1) { }
}
