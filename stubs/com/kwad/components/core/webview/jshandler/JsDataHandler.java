// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.JsDataHandler, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class JsDataHandler {
    public JsDataHandler() {
    }
    public static class CountData {
        public CountData() {
        }
    }
    public static class StringData {
        public java.lang.StringBuilder content;
        public StringData() {
        }
    }
}
