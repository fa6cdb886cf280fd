// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.TkBackPressHandler, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma;

public class TkBackPressHandler extends com.kwad.components.core.webview.tachikoma.TkJsHandlerBase {
    public TkBackPressHandler() {
    }
    public TkBackPressHandler(Object p0) {
    }
    public static class BackPressCallback {
        public BackPressCallback() {
        }
        public void onBackPressed() { }
    }
}
