// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.JsMessages, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class JsMessages {
    public JsMessages() {
    }
    public static class Message2 {
        public java.lang.String message;
        public Message2() {
        }
    }
}
