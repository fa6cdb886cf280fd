// Stand-in for the SDK type com.kwad.components.core.webview.tachikoma.TachikomaListener, which this repository lacks: what a Tachikoma card's page hears of the card's calls.
package com.kwad.components.core.webview.tachikoma;

import com.kwad.components.core.webview.jshandler.JsHandler;
import com.kwad.components.core.webview.jshandler.WebCardStatusHandler;
import com.kwad.components.core.webview.tachikoma.handler.EnableHandler;
import com.kwad.components.core.webview.tachikoma.handler.MuteStateHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaState;
import com.kwad.components.core.webview.tachikoma.model.TachikomaState4;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.handler.model.TemplateResponse;
import com.kwad.sdk.widget.TouchCoordsView;

public interface TachikomaListener {
    TouchCoordsView getTouchCoordsView();

    void registerHandlers(ComponentRegistry registry, JsBridgeContext bridgeContext);

    void handleAdAction(JsHandler.JsHandlerParams params);

    void handleMuteState(MuteStateHandler handler);

    void handleEnable(EnableHandler handler);

    void handleWebCardStatus(WebCardStatusHandler handler);

    void handleTachikomaState4(TachikomaState4 state);

    void handleTachikomaState(TachikomaState state);

    void onWebClose(WebCloseStatus status);

    void onAdTemplateUpdate(AdTemplate template);

    void onTemplateResponse(TemplateResponse response);
}
