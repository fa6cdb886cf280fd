// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.WebCardLifecycle, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class WebCardLifecycle {
    public WebCardLifecycle() {
    }
    public void afterHide() { }
    public void beforeHide() { }
}
