// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.j, which this repository lacks: the web page's
// handler that hears reward-status changes (the page bridge isn't rebuilt, so nothing reaches a page).
package com.kwad.components.core.webview.jshandler;

public class j {
    public j() {
    }

    public void a(com.kwad.sdk.core.response.a.a status) {
    }
}
