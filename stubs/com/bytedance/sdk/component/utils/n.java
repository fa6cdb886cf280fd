// Stands in for the ad SDK class com.bytedance.sdk.component.utils.n, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.utils;

import java.io.IOException;
import java.util.List;
import org.json.JSONException;

public class n {
    public static int m(String p0, String p1) { return 0; }
    public static boolean m() { return false; }
    public static void m(String p0) { }
    public static void qv(String p0, String p1) { }
    public static List<m> s(String p0, String p1) { return null; }
    public static s vf(Exception p0) { return null; }
    public static s vf(IOException p0) { return null; }
    public static s vf(JSONException p0) { return null; }
    public static class m {
    }
    public static class s {
    }
    public static void m(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) {  }
    public static void s(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) {  }
    public static void vf(java.lang.String p0, java.lang.String p1) {  }
    public static void vf(java.lang.Throwable p0) {  }
    public static void vf(String p0, Object[] p1) { }
}
