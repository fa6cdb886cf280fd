// Stand-in for the SDK type com.kwad.components.core.webview.jshandler.JsApkDownloadHandler, which this repository lacks: a web card's call to download the ad's app.
package com.kwad.components.core.webview.jshandler;

import com.kwad.components.core.download.apk.ApkDownloadHelper;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.handler.listener.TemplateListener;

public class JsApkDownloadHandler {
    public JsApkDownloadHandler(JsBridgeContext context, ApkDownloadHelper helper, TemplateListener listener) {
    }
}
