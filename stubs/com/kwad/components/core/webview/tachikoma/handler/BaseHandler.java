// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.handler.BaseHandler, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma.handler;

public class BaseHandler {
    public BaseHandler() {
    }
    public java.lang.String getKey() { return null; }
    public void handle(java.lang.String p0, com.kwad.sdk.core.webview.bridge.ResponseCallback p1) { }
    public void onDestroy() { }
    public void respond(Object p0) { }
}
