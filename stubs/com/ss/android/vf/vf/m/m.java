// Stands in for the app-download library com.ss.android.downloadlib (with its socialbase downloader), bundled with the ad SDK and served by no registry: the download target (an ad's download model); only the members AdDownloadHelper calls. It downloads and opens nothing.
package com.ss.android.vf.vf.m;

public class m {
    public String yq() { return null; }
    public String i() { return null; }
    public String ei() { return null; }
    public String f() { return null; }
    public long qv() { return 0L; }
}
