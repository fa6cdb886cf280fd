// Stand-in for the SDK class com.kwad.components.ad.reward.dialog.RewardEventHandler, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward.dialog;

public class RewardEventHandler {
    public RewardEventHandler() {
    }
    public com.kwad.components.core.webview.tachikoma.TkPresenter createTkPresenter() { return null; }
    public void onTemplateResponse(com.kwad.sdk.core.webview.handler.model.TemplateResponse p0) { }
    public void registerJsHandlers(com.kwad.sdk.components.ComponentRegistry p0, com.kwad.sdk.core.webview.JsBridgeContext p1) { }
}
