// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.JsRegisterListener, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class JsRegisterListener {
    public JsRegisterListener() {
    }
    public void onRegister(com.kwad.components.core.webview.jshandler.JsRegisterHandler p0, java.lang.String p1) { }
}
