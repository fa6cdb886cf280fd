// Stand-in for the SDK type com.kwad.sdk.core.webview.handler.listener.WebViewLoadListener, which this repository lacks: hears that a web card's template loaded.
package com.kwad.sdk.core.webview.handler.listener;

import com.kwad.sdk.core.webview.handler.model.TemplateResponse;

public interface WebViewLoadListener {
    void onWebViewLoaded(TemplateResponse response);
}
