// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.JsDownloadHandler, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class JsDownloadHandler extends com.kwad.components.core.webview.jshandler.WebCardLifecycle {
    public JsDownloadHandler() {
    }
    public JsDownloadHandler(com.kwad.sdk.core.webview.JsBridgeContext p0, com.kwad.components.core.download.apk.ApkDownloadHelper p1, com.kwad.sdk.core.webview.handler.listener.TemplateListener p2, int p3) {
    }
}
