// Stands in for the app-download library com.ss.android.downloadlib (with its socialbase downloader), bundled with the ad SDK and served by no registry: the library's entry (its config builder, refresh, link opening and listeners); only the members AdDownloadHelper calls. It downloads and opens nothing.
package com.ss.android.downloadlib;

import android.content.Context;
import android.net.Uri;

public class b {
    private static final b INSTANCE = new b();

    public static b vf(Context context) { return INSTANCE; }
    public com.ss.android.vf.vf.vf_2 vf() { return new com.ss.android.vf.vf.vf_2(); }
    public com.ss.android.vf.vf.vf_2 vf(String name) { return new com.ss.android.vf.vf.vf_2(); }
    public void uv() { }
    public b cy() { return this; }
    public b qv() { return this; }
    public void vf(int mode) { }
    public void vf(com.ss.android.vf.vf.m.vf.vf listener) { }
    public boolean vf(Context context, Uri uri, com.ss.android.vf.vf.m.m target, com.ss.android.vf.vf.m.s option, com.ss.android.vf.vf.m.vf_2 callback, com.ss.android.vf.vf.s.kk config) { return false; }
    public boolean vf(Context context, Uri uri, com.ss.android.vf.vf.m.m target, com.ss.android.vf.vf.m.s option, com.ss.android.vf.vf.m.vf_2 callback) { return false; }
}
