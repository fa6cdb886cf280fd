// Stands in for the app-download library com.ss.android.downloadlib (with its socialbase downloader), bundled with the ad SDK and served by no registry: the downloader's settings builder; only the members AdDownloadHelper calls. It downloads and opens nothing.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

public class ei {
    public ei(Context context) { }
    public ei vf(com.ss.android.socialbase.downloader.qv.fb settings) { return this; }
    public ei vf(com.ss.android.socialbase.downloader.v.b connections) { return this; }
}
