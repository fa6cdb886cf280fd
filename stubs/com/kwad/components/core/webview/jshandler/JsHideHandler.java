// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.JsHideHandler, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class JsHideHandler extends com.kwad.components.core.webview.jshandler.WebCardLifecycle {
    public JsHideHandler() {
    }
    public JsHideHandler(Object p0) {
    }
    public static class HideListener {
        public HideListener() {
        }
    }
}
