// Stands in for the app-download library com.ss.android.downloadlib (with its socialbase downloader), bundled with the ad SDK and served by no registry: the download target (an ad's download model); only the members AdDownloadHelper calls. It downloads and opens nothing.
package com.ss.android.vf.vf.m;

public class m {
}
