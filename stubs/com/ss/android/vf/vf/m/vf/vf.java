// Stands in for the app-download library com.ss.android.downloadlib (with its socialbase downloader), bundled with the ad SDK and served by no registry: the listener told when a download completes; only the members AdDownloadHelper calls. It downloads and opens nothing.
package com.ss.android.vf.vf.m.vf;

public interface vf {
    void vf(com.ss.android.socialbase.downloader.uv.m downloadInfo, String destUrl);
}
