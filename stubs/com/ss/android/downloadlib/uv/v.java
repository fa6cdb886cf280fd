// Stands in for the app-download library com.ss.android.downloadlib (with its socialbase downloader), bundled with the ad SDK and served by no registry: the installed-app lookup; only the members AdDownloadHelper calls. It downloads and opens nothing.
package com.ss.android.downloadlib.uv;

public class v {
    public static com.ss.android.downloadlib.addownload.s.uv vf(String packageName) { return new com.ss.android.downloadlib.addownload.s.uv(); }
}
