// Stand-in for the bundled ad SDK class com.ss.android.socialbase.appdownloader.qv_2, which this repository lacks: a plain class with only the members its callers use.
package com.ss.android.socialbase.appdownloader;

public class qv_2 {
    private static final qv_2 INSTANCE = new qv_2();
    public static qv_2 fc() { return INSTANCE; }
    public void vf(com.ss.android.socialbase.downloader.qv.bj handler) { }
    public java.util.List<com.ss.android.socialbase.downloader.uv.m> s(android.content.Context p0) { return new java.util.ArrayList<>(); }
    public static boolean vf(android.content.Context p0, int p1) { return false; }
}
