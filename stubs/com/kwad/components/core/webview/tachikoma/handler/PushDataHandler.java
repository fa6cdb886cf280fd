// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.handler.PushDataHandler, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma.handler;

public class PushDataHandler {
    public PushDataHandler() {
    }
    public java.lang.String getKey() { return null; }
    public void onCallback(com.kwad.components.core.webview.jshandler.PlayableStateHandler.JsResult2 p0) { }
    public void onDestroy() { }
    public void send(Object p0) { }
    public void send(com.kwad.components.ad.reward.jsbridge.NameJsHandler.NameData p0) { }
    public void send(com.kwad.components.ad.reward.jsbridge.StatusJsHandler.StatusData p0) { }
    public void send(com.kwad.components.core.webview.tachikoma.model.TachikomaInfo2 p0) { }
    public void send(com.kwad.components.core.webview.tachikoma.model.TachikomaScene p0) { }
}
