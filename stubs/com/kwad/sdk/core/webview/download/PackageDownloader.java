// Stand-in for the SDK class com.kwad.sdk.core.webview.download.PackageDownloader, which this repository lacks: downloads an offline
// package through the SDK's downloader, com.kwad.sdk.core.webview.b.b.a, and tells the listener how it went.
package com.kwad.sdk.core.webview.download;

import com.kwad.sdk.apk.ApkDownloadInfo;
import com.kwad.sdk.core.webview.b.b.a;
import com.kwad.sdk.core.webview.cache.WebCacheFiles;

public final class PackageDownloader {
    public static void startDownload(final ApkDownloadInfo info, final DownloadListener2 listener) {
        a.a(WebCacheFiles.toPackage(info), new a.a_2() {
            @Override
            public void c(com.kwad.sdk.g.a.b pkg) {
                listener.onStart(info);
            }

            @Override
            public void d(com.kwad.sdk.g.a.b pkg) {
                listener.onCached(info);
            }

            @Override
            public void e(com.kwad.sdk.g.a.b pkg) {
                listener.onFailed(info);
            }
        });
    }

    public interface DownloadListener2 {
        void onStart(ApkDownloadInfo info);

        void onFailed(ApkDownloadInfo info);

        void onCached(ApkDownloadInfo info);
    }
}
