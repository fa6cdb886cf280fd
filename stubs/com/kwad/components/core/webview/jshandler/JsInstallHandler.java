// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.JsInstallHandler, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class JsInstallHandler extends com.kwad.components.core.webview.jshandler.WebCardLifecycle {
    public JsInstallHandler() {
    }
    public JsInstallHandler(com.kwad.sdk.core.webview.JsBridgeContext p0, com.kwad.components.core.download.apk.ApkDownloadHelper p1, com.kwad.sdk.core.download.intent.InstallCallback p2) {
    }
}
