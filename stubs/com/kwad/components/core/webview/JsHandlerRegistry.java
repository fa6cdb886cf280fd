// Stand-in for the SDK class com.kwad.components.core.webview.JsHandlerRegistry, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview;

public class JsHandlerRegistry {
    public JsHandlerRegistry() {
    }
    public void registerHandler(com.kwad.components.core.webview.jshandler.WebBackHandler p0) { }
}
