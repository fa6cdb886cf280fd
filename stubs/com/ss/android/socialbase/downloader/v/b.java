// Stands in for the app-download library com.ss.android.downloadlib (with its socialbase downloader), bundled with the ad SDK and served by no registry: the factory of a download's connections; only the members AdDownloadHelper calls. It downloads and opens nothing.
package com.ss.android.socialbase.downloader.v;

import java.io.IOException;
import java.util.List;

public interface b {
    v vf(int downloaderType, String url, List<com.ss.android.socialbase.downloader.uv.cy> headers) throws IOException;
}
