// Stand-in for the SDK class com.kwad.sdk.core.download.intent.AppDownloadListener, which this repository lacks: hears an ad app's
// download and install states. Each is empty unless the listener needs it.
package com.kwad.sdk.core.download.intent;

public abstract class AppDownloadListener {
    public void onIdle() { }
    public void onDownloadStarted() { }
    public void onProgressUpdate(int progress) { }
    public void onPaused(int progress) { }
    public void onDownloadFailed() { }
    public void onDownloadFinished() { }
    public void onInstalled() { }
}
