// Stand-in for the SDK class com.kwad.components.core.download.apk.ApkDownloadHelper, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.download.apk;

public class ApkDownloadHelper {
    public ApkDownloadHelper() {
    }
}
