// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.info.JsHandlerInfo, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler.info;

public class JsHandlerInfo {
    public int status;
    public JsHandlerInfo() {
    }
}
