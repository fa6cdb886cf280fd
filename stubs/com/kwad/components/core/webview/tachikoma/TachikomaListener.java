// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.TachikomaListener, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma;

public class TachikomaListener {
    public TachikomaListener() {
    }
    public com.kwad.sdk.widget.TouchCoordsView getTouchCoordsView() { return null; }
    public void handleAdAction(com.kwad.components.core.webview.jshandler.JsHandler.JsHandlerParams p0) { }
    public void handleEnable(com.kwad.components.core.webview.tachikoma.handler.EnableHandler p0) { }
    public void handleMuteState(com.kwad.components.core.webview.tachikoma.handler.MuteStateHandler p0) { }
    public void handleTachikomaState(com.kwad.components.core.webview.tachikoma.model.TachikomaState p0) { }
    public void handleTachikomaState4(com.kwad.components.core.webview.tachikoma.model.TachikomaState4 p0) { }
    public void handleWebCardStatus(com.kwad.components.core.webview.jshandler.WebCardStatusHandler p0) { }
    public void onAdTemplateUpdate(com.kwad.sdk.core.response.model.AdTemplate p0) { }
    public void onBindBridge() { }
    public void onCreate() { }
    public void onTemplateReceived(com.kwad.sdk.core.webview.handler.model.TemplateResponse p0) { }
    public void onTemplateResponse(com.kwad.sdk.core.webview.handler.model.TemplateResponse p0) { }
    public void onUnbind() { }
    public void onWebClose(com.kwad.sdk.commercial.model.WebCloseStatus p0) { }
    public void registerHandlers(com.kwad.sdk.components.ComponentRegistry p0, com.kwad.sdk.core.webview.JsBridgeContext p1) { }
}
