// Stands in for the app-download library com.ss.android.downloadlib (with its socialbase downloader), bundled with the ad SDK and served by no registry: an installed app's info; only the members AdDownloadHelper calls. It downloads and opens nothing.
package com.ss.android.downloadlib.addownload.s;

public class uv {
    public Object vf() { return null; }
}
