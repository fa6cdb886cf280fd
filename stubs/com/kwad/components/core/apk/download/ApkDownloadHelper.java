// Stand-in for the SDK class com.kwad.components.core.apk.download.ApkDownloadHelper, which this repository lacks: only the members its callers use.
package com.kwad.components.core.apk.download;

public class ApkDownloadHelper {
    public ApkDownloadHelper() {
    }
}
