// Stand-in for the SDK class com.kwad.sdk.core.webview.cache.WebCacheFiles, which this repository lacks: the offline packages'
// files under their readable names; each hands on to the SDK's com.kwad.sdk.core.webview.b.c.a.
package com.kwad.sdk.core.webview.cache;

import android.content.Context;

import com.kwad.sdk.apk.ApkDownloadInfo;
import com.kwad.sdk.core.webview.b.c.a;

import java.io.File;
import java.io.IOException;

public final class WebCacheFiles {
    public static String getUrlQueryValue(String url) {
        return a.eX(url);
    }

    public static String getResourceName(String packageUrl) {
        return a.eY(packageUrl);
    }

    // The downloaded package file.
    public static String getResourceFile(Context context, String name) {
        return a.E(context, name);
    }

    // The folder the package is unpacked into.
    public static String getResourceDirectory(Context context, String name) {
        return a.F(context, name);
    }

    // The unpacked package's manifest.
    public static String getNormalizedResourcePath(Context context, String name) {
        return a.G(context, name);
    }

    public static File createCacheIndexFile(Context context) throws IOException {
        return a.bu(context);
    }

    public static void unzip(Context context, String zipPath, String targetDir) throws IOException {
        a.f(context, zipPath, targetDir);
    }

    // The SDK's form of a package: scene, file path, version, URL and load type.
    public static com.kwad.sdk.g.a.b toPackage(ApkDownloadInfo info) {
        com.kwad.sdk.g.a.b pkg = new com.kwad.sdk.g.a.b();
        pkg.aOB = info.appId;
        pkg.aOD = info.md5;
        pkg.version = info.version;
        pkg.packageUrl = info.packageUrl;
        pkg.loadType = info.loadType;
        return pkg;
    }
}
