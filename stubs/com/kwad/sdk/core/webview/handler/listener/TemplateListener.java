// Stand-in for the SDK type com.kwad.sdk.core.webview.handler.listener.TemplateListener, which this repository lacks: hears that a web card's template arrived.
package com.kwad.sdk.core.webview.handler.listener;

import com.kwad.sdk.core.webview.handler.model.TemplateResponse;

public interface TemplateListener {
    void onTemplate(TemplateResponse response);
}
