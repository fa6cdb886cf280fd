// Stands in for the app-download library com.ss.android.downloadlib (with its socialbase downloader), bundled with the ad SDK and served by no registry: the check of a download uri; only the members AdDownloadHelper calls. It downloads and opens nothing.
package com.ss.android.downloadlib.s;

import android.net.Uri;

public class b {
    public static boolean vf(Uri uri) { return false; }
}
