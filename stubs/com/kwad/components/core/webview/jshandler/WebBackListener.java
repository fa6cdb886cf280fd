// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.WebBackListener, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class WebBackListener {
    public WebBackListener() {
    }
    public void onBack() { }
}
