// Stands in for the app-download library com.ss.android.downloadlib (with its socialbase downloader), bundled with the ad SDK and served by no registry: a download event (category, tag, label, values, extra json ...); only the members AdDownloadHelper calls. It downloads and opens nothing.
package com.ss.android.vf.vf.cy;

public class qv {
    public Object vf() { return null; }
    public String s() { return null; }
    public String m() { return null; }
    public Object qv() { return null; }
    public Object cy() { return null; }
    public Object x() { return null; }
    public Object uv() { return null; }
    public String ei() { return null; }
    public Object v() { return null; }
    public Object fc() { return null; }
    public Object n() { return null; }
    public Object b() { return null; }
    public Object p() { return null; }
    public Object g() { return null; }
    public Object d() { return null; }
}
