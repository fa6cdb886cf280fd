// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.ViewVisibilityHandler, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class ViewVisibilityHandler {
    public static class ViewVisibilityParam implements com.kwad.sdk.core.JsonModel {
        public int visibility;
    }
}
