// Stand-in for the ad SDK class com.bytedance.sdk.component.panglearmor.AppContextHolder, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.panglearmor;
import android.view.MotionEvent;

public class AppContextHolder {
    public static android.content.Context getContext() { return null; }
    public static Object getConfig() { return null; }
    public static String getSystemProperty(String p0, String p1) { return null; }
    public static String getToken() { return null; }
    public static String getVersion() { return null; }
    public static void init(Object p0) { }
    public static void onTouchEvent(MotionEvent p0) { }
    public static void recordSample(long p0, int p1) { }
    public static String sign(String p0, long p1, int p2, boolean p3) { return null; }
}
