// Stand-in for the SDK class com.kwad.sdk.mvp.Presenter, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.mvp;

public class Presenter {
    public Presenter() {
    }
    public Object getCallerContext() { return null; }
    public Object getRootView() { return null; }
    public void onBind() { }
    public void onDestroy() { }
    public void onResult(com.kwad.components.core.webview.jshandler.JsResultHandler.JsResult p0) { }
}
