// Stand-in for the SDK type com.kwad.components.core.webview.tachikoma.handler.TkTemplateHandler, which this repository lacks: a Tachikoma card's call handing over its template, passed to the callback.
package com.kwad.components.core.webview.tachikoma.handler;

import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.handler.model.TemplateResponse;

public class TkTemplateHandler implements BridgeHandler {
    private final TemplateCallback callback;

    public TkTemplateHandler(TemplateCallback callback) {
        this.callback = callback;
    }

    public void onTemplate(TemplateResponse response) {
        if (callback != null) {
            callback.onTemplateReceived(response);
        }
    }

    public interface TemplateCallback {
        void onTemplateReceived(TemplateResponse response);
    }
}
