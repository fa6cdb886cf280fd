// Stand-in for the SDK class com.kwad.sdk.widget.ViewClickListener, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.widget;

public class ViewClickListener {
    public ViewClickListener() {
    }
    public void onAreaClick(android.view.View p0) { }
    public void onBind() { }
    public void onClick(android.view.View p0) { }
    public void onCreate() { }
    public void onDerivativeClick(android.view.View p0) { }
    public void onDownloadFailed() { }
    public void onDownloadFinished() { }
    public void onDownloadStarted() { }
    public void onIdle() { }
    public void onInstalled() { }
    public void onPaused(int p0) { }
    public void onProgressUpdate(int p0) { }
    public void onTemplateClick(android.view.View p0) { }
    public void onUnbind() { }
}
