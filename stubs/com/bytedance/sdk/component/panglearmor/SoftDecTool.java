// Stand-in for the ad SDK class com.bytedance.sdk.component.panglearmor.SoftDecTool, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.panglearmor;

public class SoftDecTool {
    public static android.content.SharedPreferences getSharedPreferences(String a0) { return null; }
    public static double acs;
    public static long act;
    public static void setBlt(boolean p0) { }
    public static void ua(double p0, long p1) { }
}
