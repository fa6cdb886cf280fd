// Stand-in for the SDK class com.kwad.sdk.core.webview.download.PackageDownloader, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.webview.download;

public class PackageDownloader {
    public PackageDownloader() {
    }
    public static void startDownload(com.kwad.sdk.apk.ApkDownloadInfo p0, Object p1) { }
    public static class DownloadListener2 {
        public DownloadListener2() {
        }
        public void onCached(com.kwad.sdk.apk.ApkDownloadInfo p0) { }
        public void onFailed(com.kwad.sdk.apk.ApkDownloadInfo p0) { }
        public void onStart(com.kwad.sdk.apk.ApkDownloadInfo p0) { }
    }
}
