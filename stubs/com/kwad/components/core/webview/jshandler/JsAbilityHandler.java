// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.JsAbilityHandler, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class JsAbilityHandler {
    public JsAbilityHandler() {
    }
    public static class JsHandlerInfo {
        public java.lang.String handlerName;
        public JsHandlerInfo() {
        }
    }
}
