// Stand-in for the SDK class com.kwad.sdk.core.webview.offline.download.PackageChecker, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.webview.offline.download;

public class PackageChecker {
    public PackageChecker() {
    }
    public static boolean check(android.content.Context p0, com.kwad.sdk.apk.ApkDownloadInfo p1) { return false; }
}
