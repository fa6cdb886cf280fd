// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.handler.TkTemplateHandler, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma.handler;

public class TkTemplateHandler {
    public TkTemplateHandler() {
    }
    public TkTemplateHandler(Object p0) {
    }
    public static class TemplateCallback {
        public TemplateCallback() {
        }
        public void onTemplateReceived(com.kwad.sdk.core.webview.handler.model.TemplateResponse p0) { }
    }
}
