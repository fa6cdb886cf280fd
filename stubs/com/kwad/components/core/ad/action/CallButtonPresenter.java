// Stand-in for the SDK class com.kwad.components.core.ad.action.CallButtonPresenter, which this repository lacks: only the members its callers use.
package com.kwad.components.core.ad.action;

public class CallButtonPresenter {
    public static void show(com.kwad.components.core.ad.action.params.AdConfirmParams p0) { }
    public CallButtonPresenter() {
    }
    public static void register(com.kwad.components.core.webview.tachikoma.handler.CreativeHandler.CreativeListener p0) { }
    public static void unregister(com.kwad.components.core.webview.tachikoma.handler.CreativeHandler.CreativeListener p0) { }
}
