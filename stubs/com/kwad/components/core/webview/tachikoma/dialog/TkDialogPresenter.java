// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.dialog.TkDialogPresenter, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma.dialog;

public class TkDialogPresenter {
    public TkDialogPresenter() {
    }
    public com.kwad.components.core.webview.tachikoma.TkPresenter createTkPresenter() { return null; }
    public android.content.Context getContext() { return null; }
    public void onTemplateResponse(com.kwad.sdk.core.webview.handler.model.TemplateResponse p0) { }
    public void registerJsHandlers(com.kwad.sdk.components.ComponentRegistry p0, com.kwad.sdk.core.webview.JsBridgeContext p1) { }
}
