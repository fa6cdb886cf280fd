// Stand-in for the SDK class com.kwad.sdk.core.webview.bridge.ResponseCallback, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.webview.bridge;

public class ResponseCallback {
    public void onResponse(Object p0) { }
    public ResponseCallback() {
    }
    public void onError(int p0, java.lang.String p1) { }
    public void onSuccess(Object p0) { }
    public void sendResult(com.kwad.components.core.webview.tachikoma.model.TkLayoutInfo p0) { }
}
