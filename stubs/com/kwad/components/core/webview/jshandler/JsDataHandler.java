// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.JsDataHandler, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class JsDataHandler {
    public JsDataHandler() {
    }
    public static class CountData {
        public int count;
        public int totalCount;
        public int type;
        public String message;
        public CountData() {
        }
    }
    public static class StringData {
        public java.lang.String content;
        public StringData() {
        }
    }
}
