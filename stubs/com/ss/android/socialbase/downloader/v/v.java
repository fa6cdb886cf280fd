// Stands in for the app-download library com.ss.android.downloadlib (with its socialbase downloader), bundled with the ad SDK and served by no registry: one open download connection; only the members AdDownloadHelper calls. It downloads and opens nothing.
package com.ss.android.socialbase.downloader.v;

import java.io.InputStream;

public interface v {
    void qv();
    int s();
    InputStream vf();
    void m();
    String vf(String name);
}
