// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.JsHandler, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class JsHandler {
    public JsHandler() {
    }
    public static class JsHandlerParams {
        public String firstString;
        public String secondString;
        public String thirdString;
        public void parseJson(org.json.JSONObject p0) { }
        public JsHandlerParams() {
        }
    }
    public static class JsResult2 {
        public int errorCode;
        public int status;
        public boolean succeeded;
        public long timestamp;
        public JsResult2() {
        }
        public boolean isSuccess() { return false; }
    }
}
