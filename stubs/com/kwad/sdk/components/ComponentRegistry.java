// Stand-in for the SDK class com.kwad.sdk.components.ComponentRegistry, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.components;

public class ComponentRegistry {
    public ComponentRegistry() {
    }
    public void register(com.kwad.components.ad.reward.status.RewardDialogJsHandler p0) { }
    public void register(com.kwad.components.core.webview.jshandler.JsRegisterHandler p0) { }
    public void registerHandler(com.kwad.components.core.webview.tachikoma.TkJsHandlerBase p0) { }
}
