// Stand-in for the SDK type com.kwad.components.core.webview.jshandler.JsDownloadHandler, which this repository lacks: a web card's call to start or follow a download.
package com.kwad.components.core.webview.jshandler;

import com.kwad.components.core.download.apk.ApkDownloadHelper;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.handler.listener.TemplateListener;

public class JsDownloadHandler {
    public JsDownloadHandler(JsBridgeContext context, ApkDownloadHelper helper, TemplateListener listener, int type) {
    }
}
