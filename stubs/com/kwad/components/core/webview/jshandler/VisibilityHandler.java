// Stand-in for the SDK type com.kwad.components.core.webview.jshandler.VisibilityHandler, which this repository lacks: tells a web card before and after its view is hidden or shown (no card script runs here).
package com.kwad.components.core.webview.jshandler;

public class VisibilityHandler {
    public void beforeHide() { }
    public void afterHide() { }
    public void beforeShow() { }
    public void afterShow() { }
}
