// Stands in for the app-download library com.ss.android.downloadlib (with its socialbase downloader), bundled with the ad SDK and served by no registry: the builder of a downloaded file's uri; only the members AdDownloadHelper calls. It downloads and opens nothing.
package com.ss.android.socialbase.appdownloader.m;

import android.net.Uri;

public interface uv {
    Uri vf(int downloadId, String fileName, String tag);
}
