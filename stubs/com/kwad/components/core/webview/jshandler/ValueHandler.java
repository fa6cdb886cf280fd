// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.ValueHandler, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class ValueHandler {
    public ValueHandler() {
    }
    public java.lang.String getKey() { return null; }
    public java.lang.String handleRequest(java.lang.String p0) { return null; }
}
