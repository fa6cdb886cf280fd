// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.WebDataHandler, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class WebDataHandler {
    public WebDataHandler() {
    }
    public static class WebData {
        public java.lang.String data;
        public WebData() {
        }
    }
}
