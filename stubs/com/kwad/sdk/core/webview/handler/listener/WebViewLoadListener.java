// Stand-in for the SDK class com.kwad.sdk.core.webview.handler.listener.WebViewLoadListener, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.webview.handler.listener;

public class WebViewLoadListener {
    public WebViewLoadListener() {
    }
    public void onAreaClick(android.view.View p0) { }
    public void onBind() { }
    public void onCardClick(android.view.View p0) { }
    public void onInstallAction(boolean p0, int p1) { }
    public void onPackageInstalled(java.lang.String p0) { }
    public void onPackageRemoved(java.lang.String p0) { }
    public void onUnbind() { }
    public void onWebViewLoaded(com.kwad.sdk.core.webview.handler.model.TemplateResponse p0) { }
}
