// Stand-in for the SDK class com.kwad.sdk.core.download.DownloadPathHelper, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.download;

public class DownloadPathHelper {
    public DownloadPathHelper() {
    }
    public static Object getDownloadFilePath(com.kwad.sdk.core.response.model.AdInfo p0) { return null; }
}
