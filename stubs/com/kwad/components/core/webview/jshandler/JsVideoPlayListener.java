// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.JsVideoPlayListener, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class JsVideoPlayListener {
    public JsVideoPlayListener() {
    }
    public void onPlayEnd(com.kwad.components.core.webview.tachikoma.model.ErrorInfo p0) { }
    public void onPlayError(com.kwad.components.core.webview.tachikoma.model.ErrorInfo p0) { }
    public void onPlayProgress(com.kwad.components.core.webview.tachikoma.model.ErrorInfo p0) { }
    public void onPlayStart(com.kwad.components.core.webview.tachikoma.model.ErrorInfo p0) { }
}
