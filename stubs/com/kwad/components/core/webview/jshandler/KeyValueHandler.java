// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.KeyValueHandler, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class KeyValueHandler {
    public KeyValueHandler() {
    }
    public static class KeyValuePair {
        public java.lang.StringBuilder key;
        public java.lang.StringBuilder value;
        public KeyValuePair() {
        }
    }
}
