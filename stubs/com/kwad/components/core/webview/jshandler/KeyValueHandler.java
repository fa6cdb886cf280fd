// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.KeyValueHandler, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class KeyValueHandler {
    public KeyValueHandler() {
    }
    public static class KeyValuePair {
        public java.lang.String key;
        public java.lang.String value;
        public KeyValuePair() {
        }
    }
}
