// Stands in for the app-download library com.ss.android.downloadlib (with its socialbase downloader), bundled with the ad SDK and served by no registry: the provider of a downloaded file's parameters; only the members AdDownloadHelper calls. It downloads and opens nothing.
package com.ss.android.socialbase.appdownloader.m;

import java.util.Map;

public interface m {
    Map<String, Object> vf(Object file);
}
