// Stand-in for the SDK class com.kwad.sdk.core.webview.offline.download.PackageChecker, which this repository lacks: unpacks a
// downloaded offline package into its folder; true when that worked.
package com.kwad.sdk.core.webview.offline.download;

import android.content.Context;

import com.kwad.sdk.apk.ApkDownloadInfo;
import com.kwad.sdk.core.webview.cache.WebCacheFiles;

public final class PackageChecker {
    public static boolean check(Context context, ApkDownloadInfo info) {
        try {
            WebCacheFiles.unzip(context, info.md5, WebCacheFiles.getResourceDirectory(context, info.appName));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
