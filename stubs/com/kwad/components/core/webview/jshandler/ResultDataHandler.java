// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.ResultDataHandler, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class ResultDataHandler {
    public ResultDataHandler() {
    }
    public static class ResultData {
        public java.lang.String data;
        public ResultData() {
        }
    }
}
