// Stands in for the app-download library com.ss.android.downloadlib (with its socialbase downloader), bundled with the ad SDK and served by no registry: the library's start-up; only the members AdDownloadHelper calls. It downloads and opens nothing.
package com.ss.android.downloadlib.uv;

public class vf {
    public static void vf() { }
}
