// Stand-in for the SDK type com.kwad.components.core.webview.WebViewListener, which this repository lacks: what a web card's page hears: its handlers to register, its load, errors, status and close.
package com.kwad.components.core.webview;

import com.kwad.components.core.webview.jshandler.PageStatusHandler;
import com.kwad.components.core.webview.jshandler.VisibilityHandler;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.core.webview.JsBridgeContext;

public interface WebViewListener {
    void onRegisterJsHandlers(JsHandlerRegistry registry, JsBridgeContext bridgeContext);

    void onPageFinished();

    void onReceivedError(int errorCode, String description);

    void onVisibilityHandlerReady(VisibilityHandler handler);

    void onPageStatus(PageStatusHandler.JsResult2 result);

    boolean shouldRegisterDefaultHandlers();

    boolean shouldRegisterExtraHandlers();

    void onWebClose(WebCloseStatus status);
}
