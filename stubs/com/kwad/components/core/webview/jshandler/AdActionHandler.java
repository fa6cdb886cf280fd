// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.AdActionHandler, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class AdActionHandler {
    public AdActionHandler() {
    }
    public AdActionHandler(com.kwad.sdk.core.webview.JsBridgeContext p0) {
    }
    public void onAction(com.kwad.components.core.webview.jshandler.AdActionHandler.ActionData p0) { }
    public static class ActionData {
        public ActionData() {
        }
    }
}
