// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.ShowUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.utils;

public class ShowUtils {
    public static void showToast(android.content.Context p0, String p1, int p2) { }
    public static void show(android.content.Context p0, String p1, int p2) { }
    public static android.widget.Toast createToast(android.content.Context p0, String p1, int p2, int p3, int p4, int p5) { return null; }
    public static void showToast(android.content.Context p0, String p1, int p2, int p3, int p4, int p5) { }
}
