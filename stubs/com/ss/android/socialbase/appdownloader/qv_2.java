// Stand-in for the bundled ad SDK class com.ss.android.socialbase.appdownloader.qv_2, which the first commit lacks: a plain class with only the members its callers use.
package com.ss.android.socialbase.appdownloader;

public class qv_2 {
    public static Object fc() { return null; }
    public static boolean vf(android.content.Context p0, int p1) { return false; }
}
