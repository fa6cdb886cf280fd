// Stand-in for the SDK class com.kwad.sdk.core.download.intent.AppDownloadListener, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.download.intent;

public class AppDownloadListener {
    public AppDownloadListener() {
    }
    public void onClick(android.view.View p0) { }
    public void onDerivativeClick(android.view.View p0) { }
    public void onDownloadFailed() { }
    public void onDownloadFinished() { }
    public void onDownloadStarted() { }
    public void onIdle() { }
    public void onInstalled() { }
    public void onPaused(int p0) { }
    public void onProgressUpdate(int p0) { }
}
