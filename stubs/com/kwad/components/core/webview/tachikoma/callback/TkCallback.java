// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.callback.TkCallback, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma.callback;

public class TkCallback {
    public TkCallback() {
    }
}
