// Stands in for the app-download library com.ss.android.downloadlib (with its socialbase downloader), bundled with the ad SDK and served by no registry: a download's info; only the members AdDownloadHelper calls. It downloads and opens nothing.
package com.ss.android.socialbase.downloader.uv;

public class m {
    public String b() { return null; }
    public String g() { return null; }
    public int uv() { return 0; }
}
