// Stand-in for the SDK class com.kwad.components.core.webview.JsInterface, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview;

public class JsInterface {
    public JsInterface() {
    }
    public JsInterface(com.kwad.sdk.core.webview.KsAdWebView p0) {
    }
    public void addHandler(com.kwad.components.core.webview.jshandler.WebCardLifecycle p0) { }
    public void addLocalHandler(com.kwad.components.core.webview.jshandler.JsDismissHandler p0) { }
    public void addLocalHandler(com.kwad.components.core.webview.jshandler.JsLoadHandler p0) { }
    public void destroy() { }
}
