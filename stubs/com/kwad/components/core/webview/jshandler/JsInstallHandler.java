// Stand-in for the SDK type com.kwad.components.core.webview.jshandler.JsInstallHandler, which this repository lacks: a web card's call to install the downloaded app; the callback hears it installed.
package com.kwad.components.core.webview.jshandler;

import com.kwad.components.core.download.apk.ApkDownloadHelper;
import com.kwad.sdk.core.download.intent.InstallCallback;
import com.kwad.sdk.core.webview.JsBridgeContext;

public class JsInstallHandler {
    private final InstallCallback callback;

    public JsInstallHandler(JsBridgeContext context, ApkDownloadHelper helper, InstallCallback callback) {
        this.callback = callback;
    }
}
