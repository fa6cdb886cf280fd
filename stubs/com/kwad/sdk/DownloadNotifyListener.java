// Stand-in for the SDK class com.kwad.sdk.DownloadNotifyListener, which the first commit lacks: only the members its callers use.
package com.kwad.sdk;

public class DownloadNotifyListener {
    public DownloadNotifyListener() {
    }
    public void cancelNotification(int p0) { }
    public void onDownloadComplete(java.lang.String p0) { }
    public void onDownloadFinished(com.kwad.sdk.DownloadTask p0) { }
    public void onDownloadProgress(com.kwad.sdk.DownloadTask p0) { }
    public void onDownloadUpdated(com.kwad.sdk.DownloadTask p0, boolean p1) { }
    public void onInstallPrompt(java.io.File p0) { }
    public void prepareIcon(com.kwad.sdk.DownloadTask p0) { }
}
